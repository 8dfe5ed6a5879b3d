/*
 * Draws a horizontal, scrollable row of season chips and reports which one is tapped. SeasonChips
 * lays out one private SeasonChip per entry in seasons and marks the one whose position equals
 * selected. Each chip formats its label through the detail_season string and only forwards the
 * tap, so the caller owns the selected index.
 */
package app.player3

import com.melrelin.app.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Chip showing a season number, highlighted when selected. */
@Composable
private fun SeasonChip(season: String, selected: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = RadiusPill,
        color = TileBg,
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        ) {
            // Every chip uses the same TileBg surface, so selection shows only through the text
            // color.
            Text(
                text = stringResource(R.string.detail_season, season),
                color = if (selected) LavenderPlum else NeutralMuted,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/** The season chips in a row, the selected index highlighted; onSelect gets the tapped index. */
@Composable
internal fun SeasonChips(seasons: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    androidx.compose.foundation.lazy.LazyRow(
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
    ) {
        // The position, not the season text, goes to onSelect; a selected value outside 0 until
        // seasons.size highlights no chip.
        items(seasons.size) { index ->
            SeasonChip(seasons[index], index == selected) { onSelect(index) }
        }
    }
}
