/*
 * Builds the TV guide's top row: a pill tab for every Section in declaration order, then a
 * flexible gap, then the search and settings buttons at the far end. The bar holds no state. Which
 * tab looks selected comes only from selected, and every click is passed up through the callbacks,
 * so the caller must feed the new section back for the highlight to move.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Section
import app.theme.Accent
import app.theme.IconTint
import app.theme.TextPrimary
import app.theme.TextSecondary
import com.melrelin.app.R

/**
 * The TV top bar: one tab per section ([selected] highlighted; a click hands the section to
 * [onSectionClick]), then the search and settings buttons.
 */
@Composable
fun StoreTopBar(
    selected: Section,
    onSectionClick: (Section) -> Unit,
    modifier: Modifier,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (section in Section.entries) {
            // Equality with selected decides both the accent fill and the brighter text, so
            // exactly one tab is highlighted.
            val isSelected = section == selected
            // A 50 percent corner radius turns each tab into a pill. Unselected tabs are
            // transparent, so only their text shows.
            Surface(
                onClick = { onSectionClick(section) },
                shape = RoundedCornerShape(50),
                color = if (isSelected) Accent else Color.Transparent,
            ) {
                Text(
                    stringResource(section.labelRes),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = if (isSelected) TextPrimary else TextSecondary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
        // Taking all the leftover width pushes the two icon buttons to the row's end.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onSearch) {
            Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.search), tint = IconTint)
        }
        IconButton(onClick = onSettings) {
            Icon(Icons.Filled.Settings, contentDescription = null, tint = IconTint)
        }
    }
}
