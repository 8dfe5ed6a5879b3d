/*
 * Renders the guide screen's heading, which is an uppercased accent kicker above a large title,
 * and the accent-coloured label for a retry button. Both read their texts from string resources,
 * so they follow the app's current language.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import com.melrelin.app.R
import java.util.Locale

@Composable
fun GuideHeaderContent() {
    Column(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Uppercased with Locale.ROOT so the kicker looks the same in every device locale.
        Text(
            stringResource(R.string.guide_v2_kicker).uppercase(Locale.ROOT),
            color = AppColors.accent,
            style = MaterialTheme.typography.labelMedium,
        )
        // The title uses its own TextStyle rather than a typography slot: 30sp in the display font
        // with a 34sp line height and slightly tightened letter spacing.
        Text(
            stringResource(R.string.guide_title),
            color = AppColors.textPrimary,
            style = TextStyle(
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.display,
                letterSpacing = (-0.5).sp,
                lineHeight = 34.sp,
            ),
        )
    }
}

/** Label of the retry text button. */
@Composable
fun RetryButtonLabel() {
    Text(stringResource(R.string.action_retry), color = AppColors.accent)
}
