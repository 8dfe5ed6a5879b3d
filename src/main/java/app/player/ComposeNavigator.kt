package app.player

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * The navigator's state. Its getState is protected in the library, so the navigator itself stands
 * for it: complete(entry) is its onTransitionComplete, which marks the entry's transition complete
 * in that state.
 */
fun ComposeNavigator.state(): ComposeNavigator = this

/** state.markTransitionComplete(entry), through onTransitionComplete. */
fun ComposeNavigator.complete(entry: NavBackStackEntry) = onTransitionComplete(entry)
