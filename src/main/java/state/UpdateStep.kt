package state

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope

/** The block type of Recomposer's recompositionRunner under another name. */
typealias UpdateStep = suspend CoroutineScope.(MonotonicFrameClock) -> Unit
