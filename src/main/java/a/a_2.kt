package a

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** androidx.compose.ui.draw.ShadowKt (R8 holder). */
object a_2 {
    /** Modifier.shadow(elevation dp, shape, clip, ambientColor, spotColor) with packed colours; bit 2 of [mask] defaults clip. */
    fun K(elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): Modifier =
        Modifier.shadow(elevation.dp, shape, elevation > 0f && mask and 4 == 0, Color(ambientColor.toULong()), Color(spotColor.toULong()))
}
