package app.browse

import kotlinx.coroutines.flow.MutableSharedFlow

/** tryEmit of a message to the storefront's events, shown as a toast. */
fun MutableSharedFlow<BrowseAction>.c(message: String): Boolean = tryEmit(BrowseAction.Message(message))
