/*
 * Loads one title's info by id and kind, then publishes a loaded state or an error state into the
 * view model's home state. Movies are read from the VOD repository together with this title's
 * single resume position. Series are read from the series repository together with every stored
 * resume entry. On success it also sets the view model's selected item. After either branch it
 * recomputes the saved flag from the My List repository for whichever item is selected at that
 * point.
 */
package app.browse

import android.app.Application
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.toTitleDetails

class TitleDetailsLoader(
    private val titleId: Int,
    private val kind: StoreKind,
    private val viewModel: HomeViewModel
) {
    /**
     * Only the home state, the selected item and the saved flag change, and the caller sees them
     * only once this returns.
     */
    suspend fun load() {
        when (kind) {
            StoreKind.MOVIE -> {
                val infoResult = viewModel.vodRepository.info(titleId)
                // Any result that is not a success becomes DetailError. RateLimited maps to the
                // too-many string and every other failure maps to the detail-unavailable string.
                if (infoResult !is com.melrelin.app.core.data.ApiResult.Success) {
                    viewModel._homeState.value =
                        DetailError(
                            when (infoResult) {
                                com.melrelin.app.core.data.ApiResult.RateLimited ->
                                    viewModel
                                        .getApplication<Application>()
                                        .getString(R.string.error_too_many)
                                is com.melrelin.app.core.data.ApiResult.Error ->
                                    viewModel
                                        .getApplication<Application>()
                                        .getString(R.string.detail_unavailable)
                                else ->
                                    viewModel
                                        .getApplication<Application>()
                                        .getString(R.string.detail_unavailable)
                            }
                        )
                } else {
                    val info = infoResult.data
                    // When movieData carries no name, a generic movie title string is used, so the
                    // label is never null.
                    val label =
                        info.movieData?.name
                            ?: viewModel
                                .getApplication<Application>()
                                .getString(R.string.detail_title_movie)
                    // The poster prefers the movie image, then the first backdrop path. It stays
                    // null if both are absent or the backdrop list is empty.
                    val item =
                        StoreItem(
                            id = titleId,
                            kind = StoreKind.MOVIE,
                            title = label,
                            posterUrl = info.info?.movieImage ?: info.info?.backdropPath?.firstOrNull()
                        )
                    // The item is set here so that the saved check after the when reads this
                    // title.
                    viewModel.selectedItem = item
                    val details = info.toTitleDetails(titleId)
                    // A movie needs only this title's own resume position.
                    val resume = viewModel.resumeRepository.position(titleId)
                    viewModel._homeState.value =
                        MovieLoaded(
                            info = info,
                            item = item,
                            details = details,
                            resumeMs = resume
                        )
                }
            }
            StoreKind.SERIES -> {
                val infoResult = viewModel.seriesRepository.info(titleId)
                if (infoResult !is com.melrelin.app.core.data.ApiResult.Success) {
                    viewModel._homeState.value =
                        DetailError(
                            when (infoResult) {
                                com.melrelin.app.core.data.ApiResult.RateLimited ->
                                    viewModel
                                        .getApplication<Application>()
                                        .getString(R.string.error_too_many)
                                is com.melrelin.app.core.data.ApiResult.Error ->
                                    viewModel
                                        .getApplication<Application>()
                                        .getString(R.string.detail_unavailable)
                                else ->
                                    viewModel
                                        .getApplication<Application>()
                                        .getString(R.string.detail_unavailable)
                            }
                        )
                } else {
                    val info = infoResult.data
                    // Series take their name from the info block, while movies take it from
                    // movieData.
                    val label =
                        info.info?.name
                            ?: viewModel
                                .getApplication<Application>()
                                .getString(R.string.detail_title_series)
                    // The poster prefers the series cover, then the first backdrop path, and
                    // otherwise stays null.
                    val item =
                        StoreItem(
                            id = titleId,
                            kind = StoreKind.SERIES,
                            title = label,
                            posterUrl = info.info?.cover ?: info.info?.backdropPath?.firstOrNull()
                        )
                    viewModel.selectedItem = item
                    val details = info.toTitleDetails(titleId)
                    // Series carry the whole resume map, not one entry, because SeriesLoadedState
                    // takes a Map<Int, Long>.
                    val resumes = viewModel.resumeRepository.all()
                    viewModel._homeState.value =
                        SeriesLoadedState(
                            info = info,
                            item = item,
                            details = details,
                            resume = resumes
                        )
                }
            }
        }
        // This runs after both success and failure. On a failed load selectedItem keeps its
        // earlier value, so the flag is recomputed for that earlier item. If no item was ever
        // selected, nothing changes.
        viewModel.selectedItem?.let { item ->
            viewModel._isSaved.value = viewModel.myListRepository.contains(item.id, item.kind)
        }
    }
}
