/*
 * Fills the enclosing box with a cropped PosterCard built from the title and subtitle.
 */
package app.browse

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.model.PosterCard

@Composable
fun BoxScope.KenBurnsContent(
        title: String,
        subtitle: String,
    ) {
        // Crop scales the poster to cover the whole box and trims any overflow.
        PosterCard(
            title,
            subtitle,
            Modifier.fillMaxSize(),
            ContentScale.Crop,
            false,
        )
    }
