/*
 * Wraps a back arrow in an IconButton and leaves what going back does to the caller.
 */
package app.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.TextPrimary
import com.melrelin.app.R

/** Back arrow button. */
@Composable
fun BackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // AutoMirrored flips the arrow in right-to-left layouts, and accessibility services read
        // the localized description.
        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = stringResource(R.string.action_back), tint = TextPrimary)
    }
}
