package actions

import androidx.compose.runtime.snapshots.Snapshot

/**
 * Stand-in for the Recomposer's apply-observer lambda of recompositionRunner (private in the
 * compose runtime); the library does this work at run time.
 */
class SchedulerCallback(val scheduler: state.ChangeScheduler, val kind: Int) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {}
}
