/*
 * Shows a search icon in an icon button that runs onClick. When a FocusRequester is passed, it is
 * attached to the button so other code on the screen can move focus there.
 */
package app.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.theme.TextPrimary
import com.melrelin.app.R

/** Search icon button; [focusRequester], when given, lets the screen focus it. */
@Composable
fun SearchButton(onClick: () -> Unit, focusRequester: FocusRequester?) {
    // Without a requester, an empty Modifier is used and the button keeps its normal focus
    // behaviour.
    IconButton(
        onClick = onClick,
        modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
    ) {
        Icon(Icons.Outlined.Search, contentDescription = stringResource(R.string.search), tint = TextPrimary)
    }
}
