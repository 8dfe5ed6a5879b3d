package app.player3

/** An episode choice; [current] marks the current one. */
data class EpisodeOption(
    val id: Int,
    val label: String,
    val title: String,
    val ext: String?,
    val current: Boolean,
)
