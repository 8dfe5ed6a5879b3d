/*
 * Wraps PosterCard with a 12 dp rounded clip added after the caller's modifier, so the channel
 * name serves as both the fallback text and the image description.
 */
package app.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A channel's logo on a rounded tile; the name stands in for it while there is no image. */
@Composable
fun ChannelLogo(name: String?, logoUrl: String?, modifier: Modifier = Modifier) {
    PosterCard(name, logoUrl, modifier.clip(RoundedCornerShape(12.dp)))
}
