/*
 * Gathers the snapshot runtime's lock, its current global snapshot and its apply-notification
 * call. Every read of i wraps the snapshot in a new AtomicReference, so setting that reference
 * never changes the runtime's own state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicReference

/** compose runtime's SnapshotKt statics: b = the global lock, i = the current global snapshot, a() = apply notifications. */
object m_2 {
    val b: Any get() = androidx.compose.runtime.snapshots.lock

    /** The global snapshot (the current snapshot outside any snapshot). */
    val i: AtomicReference<Snapshot> get() = AtomicReference(Snapshot.global { Snapshot.current })

    /** Snapshot.sendApplyNotifications(): advances the global snapshot when it has changes. */
    fun a() = Snapshot.sendApplyNotifications()
}
