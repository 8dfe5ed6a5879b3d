/*
 * Builds the home screen's lazy-list items as functions that return LazyItemScope content. Each
 * function captures its callbacks, and the catalog rows also capture a State of HomeUiState.
 * Because state.value is read inside the returned content, a state change recomposes those items
 * rather than the code that built them. The header is a single row of controls. The other sections
 * wrap their row in HomeSection with fixed positions 2, 3, 5 and 6. Trending and new releases draw
 * through RowTitleLambda with selectors 0 and 1, and the last two draw through TitledRow.
 * Recommended switches its title to the discover string when recommendedIsFallback is set.
 */
package app.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.SearchButton
import app.home.HomeUiState
import app.home.RowTitleLambda
import androidx.compose.runtime.currentComposer
import app.rows.HomeSection
import app.rows.TitledRow
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** The home's top bar: the app name, movies and series, search and settings. */
fun headerSection(
    onKindSelect: (StoreKind) -> Unit,
    onSearch: () -> Unit,
    onOpenSettings: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(R.string.app_name), color = TextPrimary, style = MaterialTheme.typography.headlineSmall)
        // The weighted spacer takes all spare width, which pushes the chips and buttons to the end
        // of the row.
        Spacer(Modifier.weight(1f))
        // The chips only report the chosen kind; acting on it is left to onKindSelect.
        KindChip(stringResource(R.string.tab_movies)) { onKindSelect(StoreKind.MOVIE) }
        KindChip(stringResource(R.string.tab_series)) { onKindSelect(StoreKind.SERIES) }
        SearchButton(onSearch, null)
        IconButton(onClick = onOpenSettings) {
            // This icon is the only content here with a description, so it is announced with the
            // settings title.
            Icon(Icons.Outlined.Settings, contentDescription = stringResource(R.string.settings_title), tint = TextPrimary)
        }
    }
}

/**
 * A fully rounded text chip. Clip comes before background and clickable, so both follow the pill
 * shape, and padding comes last so the fill surrounds the label.
 */
@Composable
private fun KindChip(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        color = TextPrimary,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(Color(0xD10C0E13))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
    )
}

/** "Em alta": twenty of the best rated titles, picked anew each day. */
fun trendingSection(
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
    state: State<HomeUiState>,
): @Composable LazyItemScope.() -> Unit = {
    HomeSection(2) { RowTitleLambda(compact, onSelect, state, 0).invoke(currentComposer, 0) }
}

/** "Novidades": the newest additions (or releases) of the catalog. */
fun newReleasesSection(
    state: State<HomeUiState>,
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    HomeSection(3) { RowTitleLambda(compact, onSelect, state, 1).invoke(currentComposer, 0) }
}

/** "Top 10": the best rated titles, one per name. */
fun popularSection(
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
    state: State<HomeUiState>,
): @Composable LazyItemScope.() -> Unit = {
    HomeSection(5) { TitledRow(stringResource(R.string.row_top10), state.value.popular, compact, onSelect) }
}

/** Titles of the categories the user watches; without any history, a daily pick to discover. */
fun recommendedSection(
    compact: Boolean,
    onSelect: (StoreItem) -> Unit,
    state: State<HomeUiState>,
): @Composable LazyItemScope.() -> Unit = {
    val title = if (state.value.recommendedIsFallback) R.string.row_discover else R.string.row_recommended
    HomeSection(6) { TitledRow(stringResource(title), state.value.recommended, compact, onSelect) }
}
