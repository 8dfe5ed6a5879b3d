/*
 * Draws the player overlay: a channel header at the top left, an optional channel zapper on the
 * right edge, now-playing text and a hint at the bottom left, and previous, guide and next buttons
 * at the bottom center outside zapper mode. The zapperMode flag decides which parts appear and how
 * the bottom-left column is padded. Zapper selections and the previous and next buttons write the
 * current wall-clock time in milliseconds into the shared lastInteraction state after running
 * their callbacks. The guide button and the header click leave that state alone.
 */
package app.player3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.Accent
import app.ui.theme.CornerRadius
import app.ui.theme.EdgePadding
import app.ui.theme.EdgePaddingBottom
import app.ui.theme.EdgePaddingWide
import app.ui.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream

/**
 * Writing lastInteraction is the only state change made here. Everything shown comes from the
 * parameters, and selectedIndex is handed to the zapper unchanged, null included.
 */
@Composable
internal fun PlayerOverlay(
    visible: Boolean,
    channel: LiveStream?,
    nowPlaying: String?,
    onClick: () -> Unit,
    items: List<LiveStream>,
    zapperMode: Boolean,
    selectedIndex: Int?,
    onItemSelected: (LiveStream) -> Unit,
    lastInteraction: MutableState<Long>,
    onPrevious: () -> Unit,
    onGuide: () -> Unit,
    onNext: () -> Unit
) {
    // All children enter and leave together, following the visible flag.
    AnimatedVisibility(visible = visible) {
        Box(Modifier.fillMaxSize()) {
            // The header is composed whenever the overlay is, even when channel is null.
            ChannelHeader(channel, nowPlaying, onClick, Modifier.align(Alignment.TopStart))
            // Both conditions are needed. Zapper mode with an empty list shows no zapper, yet the
            // column padding and hint below still follow zapper mode.
            if (items.isNotEmpty() && zapperMode) {
                // Every selection also counts as user interaction.
                val onSelect = remember(onItemSelected) {
                    { stream: LiveStream ->
                        onItemSelected(stream)
                        // The lambda is remembered per onItemSelected, so recompositions hand the
                        // zapper the same instance. The timestamp is written only after the
                        // callback returns.
                        lastInteraction.value = System.currentTimeMillis()
                    }
                }
                // The zapper is pinned to the right edge and stretched to the full height.
                ChannelZapper(
                    items,
                    selectedIndex,
                    onSelect,
                    Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .padding(end = EdgePadding)
                )
            }
            // Example: with zapperMode true, the column gets EdgePadding at the start and
            // EdgePaddingBottom below. With zapperMode false, it gets EdgePaddingWide and 92.dp,
            // lifting it above the bottom-center control row.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = if (zapperMode) EdgePadding else EdgePaddingWide,
                        end = 24.dp,
                        bottom = if (zapperMode) EdgePaddingBottom else 92.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Null, empty and whitespace-only titles hide both the badge and the title. The
                // check also smart-casts nowPlaying to String for the Text below.
                if (!nowPlaying.isNullOrBlank()) {
                    Text(
                        stringResource(R.string.badge_now),
                        color = Accent,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // The title is kept to one line and ends in an ellipsis when too long.
                    Text(
                        nowPlaying,
                        color = TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
                Box(
                    Modifier
                        .clip(RoundedCornerShape(CornerRadius))
                        .background(Color(0x99000000))
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                ) {
                    // The hint text follows the mode, so the zapper hint shows even when the
                    // zapper list is empty.
                    Text(
                        stringResource(if (zapperMode) R.string.player_zapper_hint else R.string.player_swipe_hint),
                        color = TextPrimary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // Previous / guide / next controls are only shown outside zapper mode.
            if (!zapperMode) {
                // The navigation-bar inset is applied first and then 18.dp more, so the row sits
                // above the system bar.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .padding(bottom = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The previous button's lambda is remembered per onPrevious: it runs the
                    // callback, then stamps the time.
                    OverlayIconButton(
                        Icons.Filled.SkipPrevious,
                        stringResource(R.string.player_prev),
                        remember(onPrevious) {
                            {
                                onPrevious()
                                lastInteraction.value = System.currentTimeMillis()
                            }
                        }
                    )
                    // The guide callback is passed through directly and does not update
                    // lastInteraction.
                    OverlayIconButton(Icons.Filled.Menu, stringResource(R.string.player_guide), onGuide)
                    OverlayIconButton(
                        Icons.Filled.SkipNext,
                        stringResource(R.string.player_next),
                        remember(onNext) {
                            {
                                // Same wrapping as the previous button: run the callback, then
                                // stamp the time.
                                onNext()
                                lastInteraction.value = System.currentTimeMillis()
                            }
                        }
                    )
                }
            }
        }
    }
}
