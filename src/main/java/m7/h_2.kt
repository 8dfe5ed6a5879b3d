/*
 * Keeps one no-argument grid-item lambda that lays out an 8 dp spacer and publishes it through a
 * field, so callers can hand it to a grid as a ready-made slot.
 */
package m7

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Static composable lambdas; [a] is the grid's header line, a gap above the cards. */
object h_2 {
    private val header: @Composable LazyGridItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /**
     * The cast needs the header lambda to be a ComposableLambda at run time; if it is not, loading
     * h_2 throws ClassCastException.
     */
    @JvmField val a: ComposableLambda = header as ComposableLambda
}
