package app.player3

import com.melrelin.app.core.data.LiveStream

/**
 * The state of a stream being played: [channel] is set for a live channel, [title]/[subtitle]
 * come from the EPG, VOD or series info, [qualityLabel] is the HD/4K badge.
 */
data class PlayingState(
    val channel: LiveStream?,
    val title: String?,
    val isBuffering: Boolean,
    val isPlaying: Boolean,
    val subtitle: String?,
    val qualityLabel: String?,
    val url: String?,
) : PlayerViewModel.UiState
