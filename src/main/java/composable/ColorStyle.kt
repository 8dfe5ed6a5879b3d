package composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** The runtime's ComposableLambdaImpl, made through its public factory, as the content type it is. */
@Suppress("UNCHECKED_CAST")
fun ColorStyle(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
