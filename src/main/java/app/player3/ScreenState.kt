package app.player3

/** The tracks the player reports, by menu. */
data class ScreenState(
    val audio: List<TrackOption>,
    val subtitles: List<TrackOption>,
    val video: List<TrackOption>,
) {
    companion object {
        val EMPTY = ScreenState(emptyList(), emptyList(), emptyList())
    }
}
