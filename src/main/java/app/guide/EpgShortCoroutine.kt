package app.guide

/** Short EPG for a stream, using the repository's default entry limit. */
internal suspend fun GuideViewModel.shortEpg(
    streamId: Int,
    forceRefresh: Boolean,
) = epg.shortEpg(streamId, forceRefresh = forceRefresh)
