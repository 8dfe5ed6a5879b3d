/*
 * Draws the categories heading as a small column, optionally topped by an accent-coloured kicker
 * line.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Accent
import app.theme.TextPrimary
import com.melrelin.app.R
import java.util.Locale

/** The categories heading, larger when [isCompact] (as StoreTitle), under the live kicker when [withKicker]. */
@Composable
fun SectionHeader(isCompact: Boolean, withKicker: Boolean) {
    // The 4 dp gap only shows when the kicker is present, since it sits between the two texts.
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (withKicker) {
            // Upper-casing with Locale.ROOT keeps the result independent of the device language,
            // so a Turkish locale does not change how i is upper-cased.
            Text(stringResource(R.string.guide_v2_kicker).uppercase(Locale.ROOT), color = Accent, style = MaterialTheme.typography.labelMedium)
        }
        Text(
            stringResource(R.string.store_categories),
            color = TextPrimary,
            style = if (isCompact) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleLarge,
        )
    }
}
