package app.home

/**
 * Holds each home row's items; recommendedIsFallback applies only to the recommended list.
 */
data class HomeUiState(
    val continueWatching: List<Any?>,
    val heroItems: List<Any?>,
    val recommended: List<Any?>,
    val recommendedIsFallback: Boolean,
    val trending: List<Any?>,
    val top10: List<Any?>,
    val newReleases: List<Any?>,
)
