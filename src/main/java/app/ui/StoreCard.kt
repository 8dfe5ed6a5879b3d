/*
 * Gives the card a fixed size, rounds and clips its corners, makes it clickable, and draws a
 * remembered StoreItemContent inside.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.model.StoreItemContent
import com.melrelin.app.core.data.StoreItem

/**
 * A storefront card: poster and title (StoreItemContent kind 4), dimmed with a badge when the
 * title is unavailable; narrower off TV.
 */
@Composable
fun StoreCard(item: StoreItem, isTv: Boolean, onClick: () -> Unit) {
    val width = if (isTv) 150.dp else 112.dp
    // Keyed on item, so the content object is rebuilt only when the item changes, not on every
    // recomposition.
    val content = remember(item) { StoreItemContent(item, 4) }
    // The height is 1.5 × width plus 48 dp: 150 × 1.5 + 48 = 273 dp on TV and 112 × 1.5 + 48 = 216
    // dp elsewhere. The clip comes before clickable, so the ripple stays inside the rounded
    // corners.
    Box(
        Modifier
            .width(width)
            .height(width * 1.5f + 48.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
    ) {
        content()
    }
}
