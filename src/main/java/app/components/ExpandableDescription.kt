/*
 * Shows a text block that switches between a four-line preview with an ellipsis and its full
 * length on each tap.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.animation.AppColors

/** A description cut at four lines; a tap shows it whole, another tap cuts it again. */
@Composable
fun ExpandableDescription(description: String) {
    // rememberSaveable keeps the expanded flag across configuration changes and recreation; it
    // starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Int.MAX_VALUE lifts the line limit, so the ellipsis can only show in the collapsed state.
    Text(
        description,
        color = AppColors.TextSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (expanded) Int.MAX_VALUE else 4,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.clickable { expanded = !expanded },
    )
}
