package state

import androidx.compose.runtime.ControlledComposition
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in for the compose runtime's Recomposer with the private members its recomposition
 * runner uses (registerRunnerJob, recomposerInfo, _runningRecomposers, stateLock,
 * knownCompositions, runnerJob, deriveStateLocked).
 */
class ChangeScheduler {
    val info = Any()
    val lock = Any()
    var runnerJob: Job? = null
    private val compositions = ArrayList<ControlledComposition>()

    fun currentUnits(): List<ControlledComposition> = compositions.toList()

    fun updateState() {}

    companion object {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val activeSchedulers = MutableStateFlow<Any?>(
            androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet.emptyOf<Any?>()
        )

        /**
         * Sets the job with no checks, unlike the runtime's registerRunnerJob, which fails when
         * the recomposer is shut down or already running.
         */
        fun attachJob(scheduler: ChangeScheduler, job: Job) {
            scheduler.runnerJob = job
        }
    }
}
