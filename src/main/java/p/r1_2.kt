/*
 * Gives lazy access to animation-core's internal seekable state observer; the suppression lets
 * this module name it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** animation-core's TransitionKt: a = the lazily made SeekableStateObserver. */
object r1_2 {
    /**
     * Made on the first read of value; lazy's default mode synchronizes that first access.
     */
    val a: Lazy<SnapshotStateObserver> = lazy { androidx.compose.animation.core.SeekableStateObserver }
}
