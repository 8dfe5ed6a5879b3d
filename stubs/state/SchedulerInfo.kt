package state

/** Stand-in for Recomposer.Companion's removeRunning(info) (private in the compose runtime). */
object SchedulerInfo {
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
    fun remove(info: Any) {
        while (true) {
            val current = ChangeScheduler.activeSchedulers.value
                as androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet<Any?>
            val updated = current.remove(info)
            if (current === updated || ChangeScheduler.activeSchedulers.compareAndSet(current, updated)) break
        }
    }
}
