/*
 * Setting down makes a downward focus move from this element land on requester.
 */
package app.home

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/** FocusProperties.down, under the short name the home's focus lambda sets it by. */
internal fun FocusProperties.b(requester: FocusRequester) {
    down = requester
}
