/*
 * Wraps the director and cast lines in a composable lambda and runs it at once with the caller's
 * composer. Each line is formatted from a string resource with its value as the argument and drawn
 * in the secondary text colour. A line is composed only when its value is neither null nor blank,
 * so with both missing the column is empty.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.AppColors
import com.melrelin.app.R

/** Director and cast lines of a title; a blank one is left out. Compiled form (…, composer). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CreditsSection(changed: Int, director: String?, cast: String?, composer: Composer) {
    // The lambda is cast to a (Composer, Int) function and called with 0; the changed parameter is
    // not read.
    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (!director.isNullOrBlank()) {
                Text(
                    stringResource(R.string.detail_director, director),
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            if (!cast.isNullOrBlank()) {
                Text(
                    stringResource(R.string.detail_cast, cast),
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
