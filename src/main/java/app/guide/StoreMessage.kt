/*
 * Lays out the phone guide's categories as an adaptive grid of tappable cards, one per entry in
 * categories, in list order. Each card is a fixed 72 dp Surface whose click passes that card's
 * category back to the caller. The grid keeps no selection or state of its own; the caller owns
 * the list and decides what a click does.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.SurfaceCard
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.Category

/** The phone guide's category grid: one card per category; a click hands it to [onCategoryClick]. */
@Composable
fun StoreMessage(
    categories: List<Category>,
    horizontalPadding: Dp,
    onCategoryClick: (Category) -> Unit,
    modifier: Modifier,
) {
    // Adaptive(150.dp) fits as many columns as there is room for, each at least 150 dp wide. For
    // example, 328 dp of width left after padding gives (328 + 12) / (150 + 12), which is 2
    // columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(150.dp),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(categories) { category ->
            Surface(
                onClick = { onCategoryClick(category) },
                modifier = Modifier.fillMaxWidth().height(72.dp),
                shape = RoundedCornerShape(12.dp),
                color = SurfaceCard,
            ) {
                // A null name shows the fallback string. Long names stop at two lines with an
                // ellipsis so they fit the fixed card height.
                Text(
                    category.categoryName ?: stringResource(R.string.category_fallback),
                    modifier = Modifier.padding(14.dp),
                    color = TextPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }
}
