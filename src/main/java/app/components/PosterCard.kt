/*
 * Draws a centred title on a card background, then draws the image above it, filling the box and
 * cropped. The image is composed after the text, so once it loads it covers the title. While the
 * image loads, or when it has nothing to draw, the title stays visible.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.SurfaceCard
import app.theme.TextSecondary
import coil.compose.AsyncImage

/**
 * Poster or channel image loaded by Coil over a card background; the title is written on the card
 * when [showTitle] is set, so a missing image still names the item.
 */
@Composable
fun PosterCard(
    title: String?,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
) {
    Box(modifier.background(SurfaceCard), contentAlignment = Alignment.Center) {
        // With a null title or showTitle set to false, a missing image leaves only the background.
        if (showTitle && title != null) {
            Text(
                title,
                modifier = Modifier.padding(6.dp),
                color = TextSecondary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // Composed last so it sits above the title; the title also serves as its content
        // description.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
