package app.player3

/** Position, duration and buffered position of the playing item, in ms. */
data class NavTarget(
    val positionMs: Long,
    val durationMs: Long,
    val bufferedMs: Long,
) {
    companion object {
        val ZERO = NavTarget(0L, 0L, 0L)
    }
}
