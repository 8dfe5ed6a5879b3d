/*
 * Draws the store's title and item cards and the login hero title, each sized by an isCompact
 * flag. The store title stacks an accent kicker over a display-font heading. The hero title also
 * scales its font with the width of its enclosing BoxWithConstraints. Both uppercase their
 * resource strings with Locale.ROOT.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Accent
import app.theme.CardCornerRadius
import app.theme.DisplayFontFamily
import app.theme.SurfaceCard
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import java.util.Locale

// ── Store section ─────────────────────────────────────────────────

@Composable
internal fun StoreTitle(isCompact: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Locale.ROOT uppercases the same way whatever the device locale, so no locale-specific
        // letter mappings change the kicker.
        val kicker = stringResource(R.string.guide_v2_kicker).uppercase(Locale.ROOT)
        Text(
            text = kicker,
            color = Accent,
            style = MaterialTheme.typography.labelMedium,
        )
        val title = stringResource(R.string.guide_title)
        // isCompact true gives the larger 48sp size on 50sp lines; false gives 34sp on 36sp.
        Text(
            text = title,
            color = TextPrimary,
            style = TextStyle(
                fontSize = if (isCompact) 48.sp else 34.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = DisplayFontFamily,
                letterSpacing = (-0.5).sp,
                lineHeight = if (isCompact) 50.sp else 36.sp,
            ),
        )
    }
}

@Composable
internal fun BoxWithConstraintsScope.LoginHeroTitle(isCompact: Boolean) {
    // Font size follows the available width within fixed bounds
    val fontSize = (maxWidth.value / 7.5f).coerceIn(22f, if (isCompact) 34f else 52f)
    // Example: a 300dp width gives 40, which stays 40 unless compact, where it is capped at 34. A
    // 120dp width gives 16, which is raised to 22.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = TextPrimary)) {
            append(stringResource(R.string.login_hero_pre).uppercase(Locale.ROOT))
        }
        // The newline puts the accent part on its own line below the first part.
        append("\n")
        withStyle(SpanStyle(color = Accent, fontStyle = FontStyle.Italic)) {
            append(stringResource(R.string.login_hero_accent).uppercase(Locale.ROOT))
        }
    }
    // Line height is 0.94 of the font size, so a 40sp font gets 37.6sp lines and the two lines sit
    // tighter than the text height.
    Text(
        text = text,
        style = TextStyle(
            fontSize = fontSize.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = DisplayFontFamily,
            letterSpacing = (-1).sp,
            lineHeight = (fontSize * 0.94f).sp,
        ),
    )
}

@Composable
internal fun StoreItemCard(item: StoreItem, isCompact: Boolean) {
    Surface(
        modifier = if (isCompact) {
            // The 0.6666667 ratio is width over height, so a 150dp-wide compact card is 225dp
            // tall. Other cards are a fixed 108dp strip.
            Modifier.fillMaxWidth().aspectRatio(0.6666667f)
        } else {
            Modifier.fillMaxWidth().height(108.dp)
        },
        shape = RoundedCornerShape(CardCornerRadius),
        color = SurfaceCard,
    ) {
        StoreItemDetails(item)
    }
}

@Composable
internal fun StoreGridHeader(isCompact: Boolean) {
    // The second argument to SectionHeader is always true here; only isCompact varies.
    SectionHeader(isCompact, true)
}
