/*
 * Draws one guide row wired to shared state. It starts its own EPG load through the view model,
 * reads its source from the shared guide state, writes its index into the shared position on focus
 * and renders at the shared clock's time.
 */
package app.guide

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.SurfaceCard
import com.melrelin.app.core.data.LiveStream

/**
 * One channel of the guide list: its row with now/next from [footer]'s (the guide state's) short
 * EPG at [warmPool]'s (the clock's) time. The row's EPG is fetched when it is first shown; focusing
 * it moves the highlighted position [initialPage] to it; a click hands its stream id to
 * [onPicker]. [onRetry] is set on TV.
 */
@Composable
internal fun StoreItemContent(
    item: Any?,
    onRetry: Boolean,
    viewModel: GuideViewModel,
    onPicker: (Int) -> Unit,
    footer: MutableState<GuideUiState>,
    warmPool: MutableLongState,
    initialPage: MutableIntState,
) {
    // The list item must be a LiveStream; anything else throws here.
    val stream = item as LiveStream
    val id = stream.streamId
    // Runs once per row entering composition, and again if it leaves and returns, without forcing
    // a refresh; a row with no stream id never loads and shows Unavailable.
    if (id != null) LaunchedEffect(id) { viewModel.loadPage(id, false) }
    val source = id?.let { footer.value.epg[it] } ?: ChannelSource.Unavailable
    Surface(
        onClick = { if (id != null) onPicker(id) },
        modifier = Modifier.fillMaxWidth().onFocusChanged {
            if (it.isFocused) {
                // indexOf uses equality, so a duplicated stream picks its first match; when
                // channels are not loaded the position is left unchanged.
                val index = (footer.value.channels as? LoadedState)?.channels?.indexOf(stream) ?: -1
                if (index >= 0) initialPage.intValue = index
            }
        },
        shape = RoundedCornerShape(12.dp),
        color = if (onRetry) SurfaceCard else Color.Transparent,
    ) {
        ChannelRowContent(stream, source, warmPool.longValue)
    }
}
