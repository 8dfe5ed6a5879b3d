package app.melrelin.coroutines

/**
 * Stand-in for an unidentified library type of BackgroundJob's variant 10: the one suspend call the
 * variant makes on it. Nothing of the app makes one.
 */
interface SuspendChecker {
    suspend fun tryWithSuspension(collector: Any?): Any?
}
