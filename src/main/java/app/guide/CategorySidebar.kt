/*
 * Draws the guide's category sidebar as a LazyColumn: the toggle comes first, then
 * LazyColumnContent adds the category rows with the selection and the width mode. The sidebar
 * keeps no state of its own. A clicked category is turned back into its position with indexOf, so
 * equal duplicate entries report the first one's index.
 */
package app.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.LazyColumnContent
import app.model.SidebarCategory
import app.theme.IconTint
import com.melrelin.app.R

/**
 * The TV guide's category list beside the channels: a toggle that widens or narrows it, then one
 * entry per category ([selectedIndex] highlighted, -1 = none); a click hands the index to
 * [onSelect]. Narrowed, each entry shows only its first letter.
 */
@Composable
fun CategorySidebar(
    categories: ArrayList<SidebarCategory>,
    selectedIndex: Int,
    expanded: Boolean,
    onToggle: () -> Unit,
    onSelect: (Int) -> Unit,
    modifier: Modifier?,
) {
    // A null modifier is treated as Modifier; the width is 240 dp expanded and 72 dp collapsed.
    LazyColumn(
        modifier = (modifier ?: Modifier).width(if (expanded) 240.dp else 72.dp).fillMaxHeight()
            .background(Color(0xD10C0E13)),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The toggle is always the first row, ahead of the categories, so category rows start at
        // list position 1.
        item {
            IconButton(onClick = onToggle) {
                Icon(Icons.AutoMirrored.Filled.List, contentDescription = stringResource(R.string.store_categories), tint = IconTint)
            }
        }
        // One entry per category, keyed by its index.
        LazyColumnContent(categories, selectedIndex, expanded) { onSelect(categories.indexOf(it)) }(this)
    }
}
