package app.melrelin.coroutines

/**
 * Stand-in for compose foundation's empty frame callback of the magnifier node's draw loop
 * (BackgroundJob's variant 11): it only waits for the frame.
 */
object LoopTarget : (Long) -> Unit {
    override fun invoke(frameTimeMillis: Long) = Unit
}
