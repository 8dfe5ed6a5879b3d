/*
 * Immutable snapshot of playback timing in milliseconds; ZERO sets all three fields to 0 as a
 * starting value.
 */
package app.player3

/** Position, duration and buffered position of the playing item, in ms. */
data class PlaybackProgress(
    val positionMs: Long,
    val durationMs: Long,
    val bufferedMs: Long,
) {
    companion object {
        val ZERO = PlaybackProgress(0L, 0L, 0L)
    }
}
