/*
 * Builds reusable composable slot lambdas from a text argument: row content for buttons, a pill
 * label for animated-visibility scopes, and full-screen status content that takes its value when
 * invoked. Each function only captures its arguments, and nothing is drawn until the caller
 * invokes the returned lambda inside the matching scope.
 */
package app.player3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.CornerRadius
import app.ui.theme.TextPrimary

/** Button content showing plain text. */
internal fun buttonLabel(text: String): @Composable RowScope.() -> Unit = {
    Text(text)
}

/** Small dark label shown while visible. */
internal fun overlayLabel(text: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        Modifier
            .clip(RoundedCornerShape(CornerRadius))
            .background(Color(0xCC000000))
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // One line at most, and with no overflow setting given, longer text is cut off at the
        // pill's edge rather than wrapping.
        Text(text, color = TextPrimary, maxLines = 1, style = MaterialTheme.typography.labelMedium)
    }
}

/** Button content with an icon in front of the text. */
internal fun iconButtonLabel(text: String): @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with no content description, so accessibility services read only
        // the text beside it.
        Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(20.dp))
        Text(text)
    }
}

/** Like [iconButtonLabel], but the text is kept to a single line. */
internal fun singleLineIconButtonLabel(text: String): @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same icon, spacing and alignment as iconButtonLabel; only the text below differs.
        Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.size(20.dp))
        // Long labels end in an ellipsis on one line instead of wrapping onto a second row.
        Text(text, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/** Full-screen content for each shown value. */
internal fun stateContent(title: String): @Composable (String) -> Unit = { value ->
    FullScreenBox(Modifier.fillMaxSize()) {
        // The title is fixed when stateContent is called, while the value comes from each
        // invocation, so one lambda can show many different values.
        StatusMessage(title, value)
    }
}
