/*
 * A () -> Unit object, so it can be handed over directly as a click callback.
 */
package app.browse

import com.melrelin.app.core.data.TitleDetails

/**
 * The play action of a title's details: records the selected title in the watch history, then
 * hands details and titleId to onPlay.
 */
class PlayTitleAction(
    private val viewModel: HomeViewModel,
    private val titleId: Int,
    private val onPlay: (TitleDetails, Int) -> Unit,
    private val details: TitleDetails,
) : () -> Unit {
    override fun invoke() {
        // With no selection, the history step is skipped, but onPlay still runs.
        viewModel.selectedItem?.let { viewModel.recordEpisodeSelection(it, titleId) }
        onPlay(details, titleId)
    }
}
