/*
 * Returns the per-index content of the sidebar's category list, which shrinks each entry to one
 * letter when it is not expanded. The lambda indexes items directly, so the lazy list must be
 * given no more than items.size entries. A selected value outside that range highlights nothing.
 */
package app.model

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.Accent
import app.theme.TextPrimary
import app.theme.TextSecondary

/**
 * The entry of the [index]th category in the sidebar list: highlighted when it is the [selected]th,
 * its whole name when [expanded], else only its first letter; a click hands it to [onSelect].
 */
fun ToggleItemSlot(
    items: List<SidebarCategory>, selected: Int, expanded: Boolean, onSelect: (SidebarCategory) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val category = items[index]
    val isSelected = index == selected
    Surface(
        onClick = { onSelect(category) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = if (isSelected) Accent else Color.Transparent,
    ) {
        // take(1) leaves an empty name empty rather than throwing. With expanded on, a single line
        // with an ellipsis cuts long names. Selection changes both the Surface fill (Accent versus
        // transparent) and the text colour (TextPrimary versus TextSecondary).
        Text(
            if (expanded) category.name else category.name.take(1),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            color = if (isSelected) TextPrimary else TextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
