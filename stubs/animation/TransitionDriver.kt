package animation

/**
 * Stand-in for animation-core's Transition as SeekableTransitionState drives it
 * (updateTarget / setPlaytimeAfterInitialAndTargetStateEstablished, internal in the library).
 */
class TransitionDriver {
    var target: Any? = null
    var playTimeNanos = 0L
    val totalDurationNanos: androidx.compose.runtime.MutableState<Long> = androidx.compose.runtime.mutableStateOf(0L)

    fun updateTarget(target: Any?) {
        this.target = target
    }

    fun setPlayTime(playTimeNanos: Long) {
        this.playTimeNanos = playTimeNanos
    }
}
