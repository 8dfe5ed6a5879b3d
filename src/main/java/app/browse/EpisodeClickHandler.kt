/*
 * Routes one untyped callback to one of two actions chosen by kind, casting the four constructor
 * values to different types per branch, so a mismatched value throws ClassCastException. For kind
 * 0 the argument is an Episode that is recorded and played, or a toast is shown. For any other
 * kind it is an Int index that is stored, after which a flag is raised and the list is scrolled to
 * the top.
 */
package app.browse

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.melrelin.app.R
import com.melrelin.app.core.data.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EpisodeClickHandler(
    private val viewModel: Any,
    private val playerHandler: Any,
    private val stateHolder: Any,
    private val context: Any,
    private val kind: Int, // 0 = episode click, otherwise index selection
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            // Episode click: let the view model record it, then start playback
            val homeViewModel = viewModel as HomeViewModel
            @Suppress("UNCHECKED_CAST")
            val onPlay = playerHandler as (String, Int, String?, Any?) -> Unit
            val detailState = stateHolder as SeriesLoadedState
            val ctx = context as Context
            val ep = value as Episode
            // An id of "42" gives 42, while a null or non-numeric id becomes null and falls
            // through to the toast.
            val epId = ep.id?.toIntOrNull()
            if (epId != null) {
                // The selection is recorded only when the view model has a selected item, but
                // playback starts either way.
                homeViewModel.selectedItem?.let { sel ->
                    homeViewModel.recordEpisodeSelection(sel, epId)
                }
                onPlay("episode", epId, ep.containerExtension, detailState.item.id)
            } else {
                Toast.makeText(
                    ctx,
                    ctx.getString(R.string.toast_episode_unavailable),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else {
            // Index selection: store it, raise the flag and reset the list position
            val scope = viewModel as CoroutineScope
            val selectedIndex = playerHandler as MutableIntState
            @Suppress("UNCHECKED_CAST")
            val flag = stateHolder as MutableState<Boolean>
            val listState = context as LazyListState
            selectedIndex.intValue = value as Int
            flag.value = true
            // Scrolling suspends, so it is launched in the given scope after both state writes.
            scope.launch { listState.scrollToItem(0) }
        }
    }
}
