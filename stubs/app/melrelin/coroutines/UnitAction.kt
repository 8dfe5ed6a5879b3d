package app.melrelin.coroutines

/**
 * Stand-in for compose runtime's withFrameMillis lambda (kind 0): the frame time in nanoseconds
 * handed on to [onFrame] in milliseconds.
 */
class UnitAction(val kind: Int, val onFrame: (Long) -> Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = onFrame(frameTimeNanos / 1_000_000L)
}
