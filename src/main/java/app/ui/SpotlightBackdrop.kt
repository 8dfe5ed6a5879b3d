/*
 * Stacks two full-size layers in one box: the poster, loaded by Coil and cropped to fill, and a
 * horizontal gradient scrim on top of it.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.theme.StoreColors
import coil.compose.AsyncImage
import com.melrelin.app.core.data.StoreItem

/** The spotlight's poster filling the card, darkened towards the text side. */
@Composable
fun SpotlightBackdrop(item: StoreItem, isTv: Boolean) {
    // The background fill shows wherever the poster has not drawn.
    Box(Modifier.fillMaxSize().background(StoreColors.background)) {
        AsyncImage(
            model = item.posterUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        // Wider screens keep more of the poster clear on the right.
        val stops = if (isTv) 0.65f else 0.9f
        // The scrim goes from alpha E6 at the left edge to alpha 33 at the stop, and past the stop
        // the last colour holds, so on TV the right 35% keeps the light tint.
        Box(
            Modifier.fillMaxSize().background(
                Brush.horizontalGradient(0f to Color(0xE60A0A0C), stops to Color(0x330A0A0C)),
            ),
        )
    }
}
