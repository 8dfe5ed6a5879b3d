package app.player3

import androidx.media3.common.TrackGroup

/** One choice of a track menu; [type] is media3's track type and [group]/[trackIndex] select it. */
data class TrackOption(
    val id: String,
    val label: String,
    val selected: Boolean,
    val type: Int,
    val group: TrackGroup,
    val trackIndex: Int,
)
