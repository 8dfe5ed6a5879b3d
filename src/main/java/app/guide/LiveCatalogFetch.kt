package app.guide

/**
 * Loads the live category list (mode 0) or the full live channel catalogue (any other mode).
 */
internal suspend fun GuideViewModel.fetchLiveCatalog(mode: Int, forceRefresh: Boolean) =
    if (mode == 0) {
        catalog.liveCategories(forceRefresh)
    } else {
        // Any mode other than 0 lands here, not only 1.
        catalog.allLiveStreams(forceRefresh)
    }
