/*
 * Renders a five-tab bottom navigation bar from the items list. NavBar works out which item is
 * active from the current route and section, then passes each item to NavItem with a click
 * callback. NavItem draws one equal-width cell whose icon and label tint follow that flag. Clicks
 * report the destination route string through onNavigate, and tapping the tab that is already
 * active does nothing. A second NavBar overload takes an explicit Composer and forwards to the
 * composable version.
 */
package app.model

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melrelin.app.R
import app.animation.AppFont
import app.animation.AppleBlue
import app.animation.AppleSeparator
import app.animation.AppleSub

/**
 * Cells appear left to right in this order. Each route is both the value sent to onNavigate and
 * the key NavBar matches against. The two storefront entries share the "storefront" prefix, so
 * NavBar cannot tell them apart by route alone.
 */
val items = listOf(
    BottomDest("home", R.string.tab_home, Icons.Outlined.Home, Icons.Filled.Home),
    BottomDest("guide", R.string.tab_live, Icons.Outlined.LiveTv, Icons.Filled.LiveTv),
    BottomDest("storefront/movie", R.string.tab_movies, Icons.Outlined.Movie, Icons.Filled.Movie),
    BottomDest("storefront/series", R.string.tab_series, Icons.Outlined.VideoLibrary, Icons.Filled.VideoLibrary),
    BottomDest("favorites", R.string.tab_favorites, Icons.Outlined.BookmarkBorder, Icons.Filled.Bookmark),
)

/**
 * Background of the whole bar, including the area under the system navigation inset.
 */
val BarColor = Color(0xD10C0E13)

/**
 * Bottom navigation bar: flat dark bar with accent-highlighted icons
 * and small uppercase labels. Home, Live, Movies, Series, Favorites.
 */
@Composable
fun NavBar(route: String?, section: String?, onNavigate: (String) -> Unit, modifier: Modifier = Modifier) {
    // The background sits on the Column, so it covers the separator line and the Row's
    // navigationBarsPadding area as well.
    Column(
        modifier = modifier.fillMaxWidth().background(BarColor),
    ) {
        // Thin separator line on top of the bar
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppleSeparator))
        Row(
            Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Storefront tabs are not matched by exact route: one is active when route starts with
            // "storefront" and section names its kind. For example, route "storefront/x" with
            // section "movie" lights Movies only. Other tabs need an exact match, so a null route
            // activates none of them.
            items.forEach { d ->
                val active = when (d.route) {
                    "storefront/movie" -> route?.startsWith("storefront") == true && section == "movie"
                    "storefront/series" -> route?.startsWith("storefront") == true && section == "series"
                    else -> route == d.route
                }
                // The click lambda is remembered per active flag, callback and destination, so a
                // new one is built only when one of these changes. The !active guard drops taps on
                // the current tab.
                NavItem(d, active, remember(active, onNavigate, d) { { if (!active) onNavigate(d.route) } })
            }
        }
    }
}

@Composable
fun RowScope.NavItem(d: BottomDest, selected: Boolean, onClick: () -> Unit) {
    val label = stringResource(d.labelRes)
    val tint = if (selected) AppleBlue else AppleSub
    // weight(1f) gives all five cells equal width. clip comes before clickable, so the press area
    // follows the rounded corners. The null indication turns off the ripple, while onClickLabel
    // still gives accessibility services the label.
    Column(
        Modifier.weight(1f).clip(RoundedCornerShape(12.dp))
            .clickable(remember { MutableInteractionSource() }, null, onClickLabel = label, onClick = onClick)
            .heightIn(min = 52.dp)
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description because the clickable already carries the label.
        Icon(if (selected) d.iconFilled else d.iconOutlined, null, Modifier.size(24.dp), tint = tint)
        // Labels are held to one unwrapped line at 9sp so every cell keeps the same height; longer
        // translations get cut off instead of wrapping.
        Text(
            label.uppercase(), color = tint, fontSize = 9.sp, fontWeight = FontWeight.Medium,
            fontFamily = AppFont, letterSpacing = 0.4.sp, textAlign = TextAlign.Center,
            softWrap = false, maxLines = 1,
        )
    }
}

/** NavBar as the section bar's lambda calls it, in compiled form. */
fun NavBar(route: String?, section: String?, onNavigate: (Any?) -> Any?, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Converts the untyped callback to the String form and falls back to a default Modifier when
    // none is given.
    val content: @Composable () -> Unit = { NavBar(route, section, { onNavigate(it) }, modifier ?: Modifier) }
    // The composable lambda is called directly with the caller's Composer and a changed mask of 0,
    // not the changed value that was passed in.
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
