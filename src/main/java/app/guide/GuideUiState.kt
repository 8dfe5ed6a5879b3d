package app.guide

import com.melrelin.app.core.data.Category

/**
 * The guide's state: the channel list status, the short EPG per stream id, the live categories
 * (only those with an id, so each can filter) with their labels index for index, and the selected
 * category (null = all channels).
 */
data class GuideUiState(
    val channels: UiState,
    val epg: Map<Int, ChannelSource>,
    val categories: List<Category>,
    val categoryLabels: List<String>,
    val selectedCategoryId: String?,
)
