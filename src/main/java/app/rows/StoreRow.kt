/*
 * Draws a paged hero carousel of StoreItems; each page is a cropped poster under a darkening
 * gradient, with the title and a watch button. Two pieces of state work together: index, a
 * remembered page counter, and the pager state. On non-compact screens with more than one item,
 * carouselAutoScroll runs with the items and index. Every change of index relaunches
 * pageScrollCoroutine, which moves the pager to that page. Only the first page's button carries
 * focusRequester, so a request on it places focus there.
 */
package app.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.home.carouselAutoScroll
import app.home.pageScrollCoroutine
import app.theme.TextPrimary
import coil.compose.AsyncImage
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem

/**
 * The hero carousel of featured titles. On TV it moves on by itself every seven seconds; on a phone
 * the user swipes. [onShowAll] is the home's show-all action, which the hero does not offer.
 */
@Composable
fun StoreRow(
    items: List<StoreItem>,
    compact: Boolean,
    focusRequester: FocusRequester,
    onSelect: (StoreItem) -> Unit,
    @Suppress("UNUSED_PARAMETER") onShowAll: () -> Unit,
) {
    // Returns before any state is remembered, so an empty list draws nothing and the pager is
    // never built with zero pages.
    if (items.isEmpty()) return
    // The counter is keyed on items, so a new list resets it to page 0.
    val index = remember(items) { mutableIntStateOf(0) }
    // The page count is passed as a lambda, so the pager follows items.size as the list changes.
    val pagerState = rememberPagerState { items.size }
    // A single item has nowhere to move, and compact screens rely on swiping, so auto-advance
    // starts only for non-compact lists with two or more items.
    if (!compact && items.size > 1) {
        // Keyed on items, so a new list cancels the running auto-advance and starts one for the
        // new list.
        LaunchedEffect(items, block = carouselAutoScroll(items, index))
    }
    // Keyed on the index value: each change cancels the previous launch and starts one that moves
    // the pager to the new index.
    LaunchedEffect(index.intValue, block = pageScrollCoroutine(pagerState, index.intValue))
    val shape = RoundedCornerShape(16.dp)
    // The height is 220dp in compact mode and 320dp otherwise. Clipping to the 16dp shape gives
    // every page's poster and gradient the same rounded corners.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(if (compact) 220.dp else 320.dp)
            .clip(shape),
    ) { page ->
        val item = items[page]
        // This fixed background shows while the poster loads, or when it does not load.
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF15171C))) {
            AsyncImage(
                model = item.posterUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            // The gradient runs from transparent at the top to nearly opaque at the bottom, which
            // keeps the title and button readable over any poster.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xE60A0A0C)))),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(if (compact) 16.dp else 28.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Titles wrap to at most two lines, using titleLarge in compact mode and
                // headlineMedium otherwise.
                Text(
                    text = item.title,
                    color = TextPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = if (compact) MaterialTheme.typography.titleLarge else MaterialTheme.typography.headlineMedium,
                )
                // The text itself is the button. Clip, background, clickable and then padding make
                // the fill and the ripple cover the whole padded pill. Only page 0 attaches
                // focusRequester, so a focus request lands on the first page's button.
                Text(
                    text = stringResource(R.string.store_v2_watch_action),
                    color = Color(0xFF0A0A0C),
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier
                        .then(if (page == 0) Modifier.focusRequester(focusRequester) else Modifier)
                        .clip(RoundedCornerShape(8.dp))
                        .background(TextPrimary)
                        .clickable { onSelect(item) }
                        .padding(horizontal = 18.dp, vertical = 10.dp),
                )
            }
        }
    }
}
