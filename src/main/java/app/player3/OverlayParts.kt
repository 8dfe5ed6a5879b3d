/*
 * Provides the small pieces of the player overlay: a clickable channel header, a fixed-width
 * scrolling channel list, a round icon button, and the centred container with the title and
 * message of status screens. None of them holds state; clicks go back through callbacks, and the
 * caller decides which row is selected and whether each piece is shown. Sizing and placement come
 * from the modifiers callers pass in, so FullScreenBox only covers the screen when the caller's
 * modifier makes it do so.
 */
package app.player3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.player.LiveStreamItem
import app.ui.theme.Accent
import app.ui.theme.CornerRadius
import app.ui.theme.EdgePadding
import app.ui.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream

/** Channel number and name at the top of the live overlay; a click toggles the zapper list. */
@Composable
internal fun ChannelHeader(channel: LiveStream?, nowPlaying: String?, onClick: () -> Unit, modifier: Modifier) {
    // Order matters here: the outer EdgePadding stays outside the click area, clip comes before
    // background so the background gets rounded corners, and the inner padding sits inside both
    // the background and the clickable region.
    Column(
        modifier
            .padding(EdgePadding)
            .clip(RoundedCornerShape(CornerRadius))
            .background(Color(0x99000000))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    ) {
        // The channel number falls back to streamId when num is null; for example num null and
        // streamId 42 shows 42, while a null channel shows no number line at all.
        val number = channel?.num ?: channel?.streamId
        if (number != null) {
            // The number is turned into a string and formatted into the player_channel resource
            // rather than shown bare.
            Text(stringResource(R.string.player_channel, number.toString()), color = Accent, style = MaterialTheme.typography.labelMedium)
        }
        // A null channel or name still lays out an empty single-line title, so the header keeps
        // its shape; long names end in an ellipsis.
        Text(channel?.name.orEmpty(), color = TextPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
    }
}

/** The channel list of zapper mode; the selected row is marked with the accent colour. */
@Composable
internal fun ChannelZapper(items: List<LiveStream>, selectedIndex: Int?, onSelect: (LiveStream) -> Unit, modifier: Modifier) {
    // The list has a fixed width of 280 dp whatever the caller's modifier asks for, and 4 dp of
    // space between rows.
    LazyColumn(modifier.width(280.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A row is marked selected only when its position equals selectedIndex, so a null
        // selectedIndex marks no row; LiveStreamItem takes the current composer and a changed mask
        // of 0 as explicit arguments.
        itemsIndexed(items) { index, stream ->
            LiveStreamItem(stream, index == selectedIndex, { onSelect(stream) }, currentComposer, 0)
        }
    }
}

/** Round translucent icon button of the overlay. */
@Composable
internal fun OverlayIconButton(icon: ImageVector, description: String, onClick: () -> Unit) {
    // Clipping before the background makes the backdrop a circle around the button rather than a
    // square.
    Box(Modifier.clip(CircleShape).background(Color(0x99000000))) {
        // A 52 dp size gives the button its touch area and sets the size of the circle around it.
        IconButton(onClick = onClick, modifier = Modifier.size(52.dp)) {
            Icon(icon, contentDescription = description, tint = TextPrimary)
        }
    }
}

/** Full-screen centred box of the status screens. */
@Composable
internal fun FullScreenBox(modifier: Modifier, content: @Composable () -> Unit) {
    // The background fills whatever area the caller's modifier gives, and the content is centred
    // in it on both axes.
    Box(modifier.background(Color(0xFF0A0A0C)), contentAlignment = Alignment.Center) {
        content()
    }
}

/** A title over a message, centred. */
@Composable
internal fun StatusMessage(title: String, message: String) {
    // Without a modifier the column wraps its content, so a parent such as FullScreenBox does the
    // centring; the two lines sit 8 dp apart.
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = TextPrimary, style = MaterialTheme.typography.titleLarge)
        Text(message, color = Color(0xFFB4B8C2), style = MaterialTheme.typography.bodyMedium)
    }
}
