/*
 * Draws one store title as a fixed-width poster card with its title text below. The outer column
 * holds the width, the optional focus target, the dimming, the clip and the click that hands the
 * item back. Inside it, the poster fills a 2:3 box. Only when a remove callback is given does a
 * round close button sit over the poster's top-end corner. The two click targets are separate: the
 * close button reports to onRemove, and the rest of the card reports to onClick.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.TextPrimary
import coil.compose.AsyncImage
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem

/**
 * Poster card of a movie or series with its title; an unavailable title is dimmed. With [onRemove]
 * the card carries a remove button (continue watching).
 */
@Composable
fun StoreCard(
    item: StoreItem,
    compact: Boolean,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    onClick: (StoreItem) -> Unit,
    onRemove: ((Boolean) -> Unit)? = null,
) {
    // The card clip and the poster clip share one shape, so their corners line up.
    val shape = RoundedCornerShape(10.dp)
    // An empty Modifier stands in when no requester is given, so the chain below can always pass
    // it to then().
    val focus = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
    // Alpha comes before clip and clickable, so an unavailable card is dimmed but can still be
    // clicked; compact selects 112 dp instead of 150 dp.
    Column(
        modifier = modifier
            .width(if (compact) 112.dp else 150.dp)
            .then(focus)
            .alpha(if (item.available) 1f else 0.4f)
            .clip(shape)
            .clickable { onClick(item) },
    ) {
        Box {
            // The poster height follows from the card width through the 2:3 ratio: 150 dp wide
            // gives 225 dp tall, and 112 dp gives 168 dp. The background colour shows while the
            // image loads or when there is nothing to draw.
            AsyncImage(
                model = item.posterUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .aspectRatio(2f / 3f)
                    .clip(shape)
                    .background(Color(0xFF15171C)),
            )
            // The close button is composed only when onRemove is set, and it always passes true.
            if (onRemove != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp)
                        .size(28.dp)
                        .clip(CircleShape)
                        .background(Color(0x99000000))
                        .clickable { onRemove(true) },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = stringResource(R.string.action_remove),
                        tint = TextPrimary,
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }
        // A long title stops at two lines with an ellipsis.
        Text(
            text = item.title,
            color = TextPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}
