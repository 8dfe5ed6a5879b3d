/*
 * Builds a new solid AppleBlue brush on every call.
 */
package fa

import androidx.compose.ui.graphics.SolidColor
import app.animation.AppleBlue

/** R8 static holder; [h] makes the focus border's brush. */
object l_2 {
    fun h(): SolidColor = SolidColor(AppleBlue)
}
