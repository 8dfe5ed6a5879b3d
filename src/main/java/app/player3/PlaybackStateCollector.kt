package app.player3

/** Runs the tap detector on the pointer scope with a [ToggleHandler] for the given mode. */
class PlaybackStateCollector(
    private val visible: o0.y0_2<Any?>,
    private val activityCounter: o0.c1_2,
    private val mode: Int
) : suspend (s1.b0_2) -> Unit {
    override suspend fun invoke(scope: s1.b0_2) {
        when (mode) {
            // Mode 0 passes ToggleHandler mode 0. All other modes pass ToggleHandler mode 1.
            0 -> s.w1_2.d(scope, ToggleHandler(visible, activityCounter, 0))
            else -> s.w1_2.d(scope, ToggleHandler(visible, activityCounter, 1))
        }
    }
}
