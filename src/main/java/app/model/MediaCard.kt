/*
 * Shows a poster image over a fallback of the title's initials. Poster URLs are first rewritten to
 * the requested size, and the image is then loaded asynchronously with Coil.
 */
package app.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.InitialsColor
import coil.compose.AsyncImage
import coil.request.ImageRequest

// Matches the size segment of a poster image path so it can be swapped for the requested size.
val posterPathRegex = "/t/p/(w\\d+|original)/".toRegex()

@Composable
fun PosterCard(title: String?, posterUrl: String?, modifier: Modifier, contentScale: ContentScale = ContentScale.Fit, padded: Boolean = true, label: String? = null, size: PosterSize = PosterSize.ORIGINAL) {
    // Takes the first letter of each of up to two non-blank words and uppercases it, so "the dark
    // knight" gives "TD", while a null or blank title gives "?".
    val placeholder = title?.takeIf { it.isNotBlank() }?.trim()?.split(" ")?.filter { it.isNotBlank() }?.take(2)?.mapNotNull { it.firstOrNull()?.uppercaseChar() }?.joinToString("")?.ifBlank { "?" } ?: "?"
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Placed first so it sits beneath the image in the Box, showing when there is no URL or
        // wherever the image leaves the area uncovered.
        Text(placeholder, color = InitialsColor, style = MaterialTheme.typography.titleLarge)
        if (!posterUrl.isNullOrBlank()) {
            // Only URLs containing /t/p/ are rewritten. If size.path were "w342",
            // ".../t/p/original/a.jpg" would become ".../t/p/w342/a.jpg", and a null path keeps
            // the URL unchanged.
            val resized = if (size.path != null && posterUrl.contains("/t/p/"))
                posterUrl.replace(posterPathRegex, "/t/p/${size.path}/") else posterUrl
            val context = LocalContext.current
            AsyncImage(
                model = ImageRequest.Builder(context).data(resized).crossfade(100).build(),
                contentDescription = title,
                modifier = if (padded) Modifier.fillMaxSize().padding(8.dp) else Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = contentScale,
            )
        }
    }
}
