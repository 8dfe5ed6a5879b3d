/*
 * Groups the track options offered by each menu; EMPTY holds three empty lists as a starting
 * value.
 */
package app.player3

/** The tracks the player reports, by menu. */
data class PlayerTracks(
    val audio: List<TrackOption>,
    val subtitles: List<TrackOption>,
    val video: List<TrackOption>,
) {
    companion object {
        val EMPTY = PlayerTracks(emptyList(), emptyList(), emptyList())
    }
}
