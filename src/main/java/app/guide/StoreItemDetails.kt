/*
 * Renders a title card's two text lines in a padded column, with the title falling back to a
 * localized placeholder and the kind mapped to a label.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.TextMuted
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** A title card's text: the title (or "no title") and its kind. */
@Composable
fun StoreItemDetails(item: StoreItem) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // A blank title, including one made only of spaces, shows the no_title string; a long
        // title wraps to two lines and then ends in an ellipsis.
        Text(
            item.title.ifBlank { stringResource(R.string.no_title) },
            color = TextPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        // Any kind other than MOVIE is labelled as a series.
        Text(
            stringResource(if (item.kind == StoreKind.MOVIE) R.string.detail_kind_movie else R.string.detail_kind_series),
            color = TextMuted,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
