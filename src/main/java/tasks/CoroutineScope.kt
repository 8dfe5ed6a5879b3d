package tasks

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** CoroutineScope.coroutineContext. */
fun CoroutineScope.scopeContext(): CoroutineContext = coroutineContext
