package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.SidebarCategory
import app.theme.Accent
import app.theme.SurfaceCard
import app.theme.TextPrimary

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
        itemsIndexed(categories) { index, category ->
            Surface(
                onClick = { onIndexClick(index) },
                shape = RoundedCornerShape(50),
                color = if (index == selectedIndex) Accent else SurfaceCard,
            ) {
                Text(
                    category.name,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                    color = TextPrimary,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
