/*
 * Launches playback from a view model coroutine and draws a dialog that lists live-stream
 * playlists so one can be picked. loadPlayback hands its arguments to play inside viewModelScope,
 * so it returns at once and the work is bound to that scope. PlaylistPicker gets the list and the
 * current index from its caller. It scrolls that entry into view when shown and marks it with a
 * filled row and a check. Taps go out through onPick, and outside dismissal goes through
 * onDismiss.
 */
package app.player3

import com.melrelin.app.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.LiveStream
import kotlinx.coroutines.launch

/** Starts playback on the view model's scope; a blank [ext] is passed on as none. */
internal fun PlayerViewModel.loadPlayback(streamId: Int, kind: PlaybackKind, ext: String, trackIndex: Int) {
    viewModelScope.launch {
        // Runs inside the launched coroutine, so the caller sees no result or exception here; for
        // example, an ext of "" or "  " reaches play as null, while "mp4" passes through
        // unchanged.
        play(streamId, kind, ext.ifBlank { null }, trackIndex)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PlaylistPicker(
    playlists: List<LiveStream>,
    currentIndex: Int,
    onPick: (LiveStream) -> Unit,
    onDismiss: () -> Unit,
) {
    // The state is remembered across recompositions, so the scroll below acts on the same
    // LazyColumn that renders the rows.
    val listState = rememberLazyListState()
    // Brings the current entry into view, clamped to the list bounds.
    LaunchedEffect(playlists, currentIndex) {
        // This guard is needed because on an empty list lastIndex is -1, and coerceIn(0, -1)
        // throws; the effect also restarts whenever playlists or currentIndex change.
        if (playlists.isEmpty()) return@LaunchedEffect
        // With five entries, a currentIndex of 7 scrolls to 4 and -1 scrolls to 0; runCatching
        // drops any failure from the scroll so the dialog still shows.
        runCatching { listState.scrollToItem(currentIndex.coerceIn(0, playlists.lastIndex)) }
    }
    // Tapping outside or pressing back goes to onDismiss; the dialog keeps no open or closed state
    // of its own.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RadiusMd)
                .background(OverlayScrim)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.player_now_playing),
                style = Typography.titleMedium,
                color = NeutralWhite,
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            )
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                itemsIndexed(playlists) { index, playlist ->
                    val name = playlist.name
                    // This compares against the raw currentIndex, so an out-of-range index
                    // highlights no row even though the scroll above was clamped.
                    val isCurrent = index == currentIndex
                    // Picking an entry only calls onPick; closing the dialog after a pick is left
                    // to the caller.
                    Surface(
                        onClick = { onPick(playlist) },
                        modifier = Modifier.fillMaxWidth(),
                        color = if (isCurrent) NeutralWhite else Color.Transparent,
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            Text(
                                text = name,
                                color = if (isCurrent) Color(0xFF0A0A0C) else NeutralMuted,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.bodyLarge,
                                modifier = Modifier.weight(1f),
                            )
                            // The check icon appears only on the current row, together with its
                            // filled background and its own text tint.
                            if (isCurrent) {
                                Icon(
                                    imageVector = Icons.Filled.Check,
                                    contentDescription = stringResource(R.string.cd_selected),
                                    tint = Color(0xFF0A0A0C),
                                    modifier = Modifier.size(20.dp),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
