/*
 * Draws a material3 icon from positional arguments plus a default mask, using the library's own
 * modifier and tint wherever the mask's bits are set. The icon composable is invoked at once with
 * the given composer.
 */
package l0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** androidx.compose.material3.IconKt. */
object j0 {
    /** Icon(imageVector, contentDescription, modifier, tint); default bit 2 = modifier, bit 3 = tint. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        imageVector: ImageVector?,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Color,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // A null imageVector throws before anything is drawn. A default of 8 ignores tint and uses
        // LocalContentColor; a default of 4, or a null modifier, uses an empty Modifier.
        val content: @Composable () -> Unit = {
            Icon(
                requireNotNull(imageVector),
                contentDescription,
                if (default and 4 != 0 || modifier == null) Modifier else modifier,
                if (default and 8 != 0) LocalContentColor.current else tint,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
