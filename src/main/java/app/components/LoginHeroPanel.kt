/*
 * Stacks an optional brand logo above a bold two-part headline, centred vertically with 16 dp
 * gaps. Both parts come from string resources and are joined by one space. Only the second part
 * takes the accent colour; the rest uses the primary text colour.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.brand.BrandLogo
import app.theme.AppColors
import com.melrelin.app.R

/**
 * The login headline, "Assista" followed by the accent words. The single-column layout has no
 * logo row of its own, so it asks for the logo here with showLogo.
 */
@Composable
fun LoginHeroPanel(modifier: Modifier, showLogo: Boolean = false) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterVertically),
    ) {
        // Off by default, so layouts that draw the logo elsewhere don't show it twice.
        if (showLogo) {
            BrandLogo()
        }
        val pre = stringResource(R.string.login_hero_pre)
        val accent = stringResource(R.string.login_hero_accent)
        Text(
            text = buildAnnotatedString {
                append(pre)
                append(" ")
                // The span overrides only the colour, so the bold weight and display style still
                // come from the Text call.
                withStyle(SpanStyle(color = AppColors.accent)) { append(accent) }
            },
            color = AppColors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.displaySmall,
        )
    }
}
