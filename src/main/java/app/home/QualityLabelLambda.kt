/*
 * Returns the content of one quality option: a padded box with the option's localized name on a
 * single line.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.VideoQuality

/** Single-line quality label; dark text when selected. */
internal fun qualityLabelLambda(
    quality: VideoQuality,
    selected: Boolean,
): @Composable () -> Unit = {
    Box(Modifier.padding(horizontal = 16.dp, vertical = 11.dp)) {
        // The when has no else branch, so it compiles only while these three cases cover every
        // VideoQuality value.
        val labelRes = when (quality) {
            VideoQuality.AUTO -> R.string.quality_auto
            VideoQuality.UHD -> R.string.quality_uhd
            VideoQuality.HD -> R.string.quality_hd
        }
        // softWrap off and maxLines 1 keep the label on one line. Selected labels use a fixed
        // near-black color instead of TextPrimary.
        Text(
            text = stringResource(labelRes),
            color = if (selected) Color(0xFF0A0A0C) else TextPrimary,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
