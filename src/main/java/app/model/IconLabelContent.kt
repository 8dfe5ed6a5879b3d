/*
 * Returns a composable lambda that fills its parent with a single centered icon whose vector,
 * size, description and tint all come from the parameters.
 */
package app.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Content that centers an icon of the given size in the whole available space
fun IconLabelContent(
    price: Float,
    backgroundColor: ImageVector,
    title: String,
    premiumColor: Color
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The icon's side in dp is taken directly from price, so price 24f draws a 24.dp square,
        // while title becomes the accessibility description and premiumColor the tint.
        Icon(
            imageVector = backgroundColor,
            contentDescription = title,
            modifier = Modifier.size(price.dp),
            tint = premiumColor
        )
    }
}
