package runtime

import androidx.compose.runtime.MonotonicFrameClock

/** MonotonicFrameClock.withFrameNanos(onFrame) under another name. */
suspend fun <R> MonotonicFrameClock.withFrame(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
