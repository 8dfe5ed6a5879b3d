/*
 * Holds the loaded detail screen for one series: its info, store item, derived details and resume
 * entries.
 */
package app.browse

import com.melrelin.app.core.data.SeriesInfoResponse
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.TitleDetails

data class SeriesLoadedState(
    val info: SeriesInfoResponse,
    val item: StoreItem,
    val details: TitleDetails,
    val resume: Map<Int, Long>
) : HomeUiState {
    /**
     * Labels the string form SeriesLoaded instead of the class name.
     */
    override fun toString(): String =
        "SeriesLoaded(info=$info, item=$item, details=$details, resume=$resume)"
}
