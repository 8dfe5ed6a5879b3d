/*
 * Supplies lazy item content for the home and settings lists: a search button for either a list or
 * a grid, and a settings title row.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.SearchButton
import app.theme.TextPrimary
import app.widgets.BackButton
import com.melrelin.app.R

/**
 * This is the same search button as the grid version at the end, but typed for LazyItemScope so it
 * fits LazyListScope.item.
 */
internal fun itemContentLambda(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    SearchButton(onClick, null)
}

/** Settings title row with a back button in front of it. */
internal fun settingsHeaderItem(onBack: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back button comes first, so it sits before the title in the Row, 16 dp apart and
        // centred vertically.
        BackButton(onBack)
        // The title is read from string resources during composition, so it follows the current
        // locale.
        Text(
            text = stringResource(R.string.settings_title),
            color = TextPrimary,
            style = MaterialTheme.typography.displayMedium,
        )
    }
}

internal fun gridItemContentLambda(onClick: () -> Unit): @Composable LazyGridItemScope.() -> Unit = {
    SearchButton(onClick, null)
}
