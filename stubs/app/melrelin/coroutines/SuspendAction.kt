package app.melrelin.coroutines

/**
 * Stand-in for an unidentified library type of BackgroundJob's variant 1: the one suspend call the
 * variant makes on it. Nothing of the app makes one.
 */
interface SuspendAction {
    suspend fun perform(arg: Any?): Any?
}
