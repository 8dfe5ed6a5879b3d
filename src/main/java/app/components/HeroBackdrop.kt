/*
 * Puts a cropped image over a solid dark box, then covers it with a vertical gradient that stays
 * clear down to the middle and reaches the box's own colour at the bottom.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** The title's art (the first of backdropItems) cropped to fill, fading into the sheet below. */
@Composable
fun HeroBackdrop(backdropItems: List<Any>, title: String, modifier: Modifier) {
    Box(modifier.background(Color(0xFF0A0A0C))) {
        // Only the first entry is loaded; an empty list gives a null model, and then only the dark
        // background shows.
        AsyncImage(
            model = backdropItems.firstOrNull(),
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // The stops run 0.5 to transparent and 1 to the base colour, so the top half of the art is
        // left untouched.
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(0.5f to Color.Transparent, 1f to Color(0xFF0A0A0C)))
        )
    }
}
