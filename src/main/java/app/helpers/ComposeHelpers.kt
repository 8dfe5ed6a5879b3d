/*
 * Each public function wraps its drawing in restartable, which opens a restart group, draws and
 * closes the group. When the group reports a scope, the handler built from the same arguments is
 * registered, so a recomposition can redraw that box alone. The defaults bits override arguments:
 * defaults = 6, for instance, keeps the given modifier but fills black at alpha 1.
 */
package app.helpers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import app.model.ContentHandler
import app.model.ModifierStateHandler

/**
 * App composables in compiled form; each runs in a restart group whose recomposition replays the
 * call through its handler (ContentHandler, ModifierStateHandler).
 */
object ComposeHelpers {
    /**
     * A box filled with [color] (a Color's packed value) at [alpha]. Bit 0 of [defaults] takes no
     * modifier, bit 1 black, bit 2 full alpha.
     */
    @JvmStatic
    fun ContentBox(modifier: Modifier?, color: Long, alpha: Float, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, 1530472416, ContentHandler(modifier, color, alpha, changed, defaults)) {
            val fill = if (defaults and 2 != 0) Color.Black else Color(color.toULong())
            Box((if (defaults and 1 != 0) Modifier else modifier ?: Modifier).background(fill.copy(alpha = if (defaults and 4 != 0) 1f else alpha)))
        }

    /** [layout] drawn at its own size. Bit 0 of [defaults] takes no modifier. */
    @JvmStatic
    fun TextLayoutBox(modifier: Modifier?, layout: TextLayoutResult, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, -1118452631, ModifierStateHandler(modifier, layout, changed, defaults)) {
            // The layout's size is in pixels. At density 2, a 300 × 60 px layout becomes a 150 ×
            // 30 dp canvas.
            val size = with(LocalDensity.current) { layout.size.width.toDp() to layout.size.height.toDp() }
            Canvas((if (defaults and 1 != 0) Modifier else modifier ?: Modifier).size(size.first, size.second)) { drawText(layout) }
        }

    @Suppress("UNCHECKED_CAST")
    private fun restartable(composer: Composer, key: Int, scope: Any, content: @Composable () -> Unit) {
        val c = composer.startRestartGroup(key)
        (content as (Composer, Int) -> Unit)(c, 0)
        // endRestartGroup gives null when the group read no state, and then no handler is
        // registered.
        c.endRestartGroup()?.updateScope(scope as (Composer, Int) -> Unit)
    }
}
