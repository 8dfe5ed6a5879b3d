package observers

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

/** Holder for Snapshot.Companion under another name. */
object ObserverRegistry {
    /** Snapshot.registerApplyObserver(observer). */
    fun register(observer: (Set<Any>, Snapshot) -> Unit): ObserverHandle = Snapshot.registerApplyObserver(observer)
}
