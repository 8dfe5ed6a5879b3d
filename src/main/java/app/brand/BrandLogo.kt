/*
 * Draws the brand mark as one row. First comes a 34 dp square with 10 dp rounded corners, filled
 * with the accent colour and holding a centred white play icon. Then comes the app name from
 * string resources, in bold titleLarge text. AppColors here is the app.theme one, not the
 * app.animation object of the same name.
 */
package app.brand

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.melrelin.app.R

/** The app's wordmark: a play badge in the accent colour followed by the app name. */
@Composable
fun BrandLogo(modifier: Modifier = Modifier) {
    // The caller's modifier applies to the row alone. Items sit 10 dp apart and are centred
    // vertically, so the badge and the name line up on their midlines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .background(AppColors.accent, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // A null description marks the icon as decorative, so accessibility services read only
            // the name beside it.
            Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
        }
        // fontWeight overrides the weight of the titleLarge style, so the name is bold whatever
        // that style sets.
        Text(
            text = stringResource(R.string.app_name),
            color = AppColors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}
