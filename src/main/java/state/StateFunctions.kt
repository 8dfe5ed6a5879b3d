package state

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/** Holder for compose runtime statics (SnapshotStateKt, MonotonicFrameClockKt) under other names. */
object StateFunctions {
    /** snapshotFlow(block). */
    fun <T> observeAsStream(block: () -> T): Flow<T> = snapshotFlow(block)

    /** CoroutineContext.monotonicFrameClock. */
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}
