package l0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** androidx.compose.material3.ButtonKt. */
object x0_2 {
    /**
     * TextButton(onClick, modifier, enabled, shape, colors, elevation, …, content) in its R8 form;
     * default is the library's mask over those parameters: a set bit leaves that parameter at its
     * default (bit 1 modifier, 2 enabled, 3 shape, 4 colors, 5 elevation).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors?,
        elevation: ButtonElevation?,
        content: Any,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val f: @Composable () -> Unit = {
            TextButton(
                onClick = onClick,
                modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
                enabled = if (default and 4 != 0) true else enabled,
                shape = if (default and 8 != 0 || shape == null) ButtonDefaults.textShape else shape,
                colors = if (default and 16 != 0 || colors == null) ButtonDefaults.textButtonColors() else colors,
                elevation = if (default and 32 != 0) null else elevation,
                content = content as @Composable RowScope.() -> Unit,
            )
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
