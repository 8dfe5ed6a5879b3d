/*
 * Returns the per-index content for a lazy list of category chips, meant for an items(count) call.
 * The lambda reads items[index], so the count given to the lazy list must not exceed items.size,
 * or an index past the end throws. Only the chip whose index equals selected turns Accent, so a
 * selected value of -1 highlights none.
 */
package app.model

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Accent
import app.theme.SurfaceCard
import app.theme.TextPrimary

/** The chip of the [index]th category, highlighted when it is the [selected]th; a click hands it to [onSelect]. */
fun ItemSlot(
    items: List<SidebarCategory>, selected: Int, onSelect: (SidebarCategory) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val category = items[index]
    Surface(
        onClick = { onSelect(category) },
        shape = RoundedCornerShape(50),
        color = if (index == selected) Accent else SurfaceCard,
    ) {
        // The label stays TextPrimary in both states; only the Surface colour above marks the
        // selected chip, and the whole rounded Surface is the click target.
        Text(
            category.name,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            color = TextPrimary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
