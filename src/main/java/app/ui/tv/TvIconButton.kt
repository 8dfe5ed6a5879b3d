package app.ui.tv

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.ui.theme.StreamColors

/** A round icon button that grows while focused. */
@Composable
fun TvIconButton(imageVector: ImageVector, contentDescription: String?, onClick: () -> Unit, size: Dp) {
    Surface(
        onClick = onClick,
        modifier = Modifier.size(size).tvFocusable().focusScale(shape = CircleShape),
        shape = CircleShape,
        color = StreamColors.surfaceVariant,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Icon(imageVector, contentDescription = contentDescription, tint = StreamColors.textPrimary)
        }
    }
}
