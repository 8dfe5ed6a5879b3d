/*
 * Draws category chips in a horizontal lazy row whose content is supplied by LazyRowContent.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.LazyRowContent
import app.model.SidebarCategory

/** One chip per category (its name); the chip at [selectedIndex] is highlighted (-1 = none). */
@Composable
fun ChannelCategoryRow(
    categories: List<SidebarCategory>,
    selectedIndex: Int,
    onIndexClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The list is copied into an ArrayList for LazyRowContent. A click is turned back into a
        // position with indexOf on the original list, so equal duplicates report the first index.
        LazyRowContent(ArrayList(categories), selectedIndex) { onIndexClick(categories.indexOf(it)) }(this)
    }
}
