/*
 * Wraps stringResource in a composable method, so it can only be called during composition.
 */
package app.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Holder of compose ui's stringResource. */
object DurationUtil {
    @Composable
    fun resolveString(@StringRes id: Int): String = stringResource(id)
}
