/*
 * Turns a throwable into a failed Result, and builds a LazyColumn from explicit arguments plus a
 * bitmask of defaulted ones. d composes the list inside a lambda run with the caller's composer.
 * Each set mask bit replaces its argument with LazyColumn's own default before the call, so a
 * caller may pass null for any argument whose bit is set.
 */
package n1

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** R8 static-merge holder (package of androidx.compose.ui.graphics.vector); its members hand on to the libraries. */
object d0_2 {
    /** kotlin's createFailure, as runCatching uses it. */
    fun n(exception: Throwable): Result<Nothing> = Result.failure(exception)

    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content) in compiled form. A set bit of [default] (bit n =
     * LazyColumn's parameter n, reverseLayout being bit 3) takes the library's default instead of
     * the value passed.
     */
    @JvmStatic
    fun d(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        content: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Example: default = 6 sets bits 2 and 4, so state comes from rememberLazyListState() and
        // contentPadding is PaddingValues(), and the rest come from the arguments. Every unmasked
        // nullable argument goes through !!, so a null with a clear bit throws
        // NullPointerException. The 8 bit is read by no branch, so reverseLayout always keeps
        // LazyColumn's default. content must really be a LazyListScope receiver function, or
        // calling it fails with ClassCastException.
        val list: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            LazyColumn(
                modifier = if (default and 1 != 0) Modifier else modifier!!,
                state = if (default and 2 != 0) rememberLazyListState() else state!!,
                contentPadding = if (default and 4 != 0) PaddingValues() else contentPadding!!,
                verticalArrangement = if (default and 16 != 0) Arrangement.Top else verticalArrangement!!,
                horizontalAlignment = if (default and 32 != 0) Alignment.Start else horizontalAlignment!!,
                flingBehavior = if (default and 64 != 0) ScrollableDefaults.flingBehavior() else flingBehavior!!,
                userScrollEnabled = if (default and 128 != 0) true else userScrollEnabled,
                content = content as LazyListScope.() -> Unit,
            )
        }
        // The lambda runs inside the caller's composer with changed 0, so nothing in it is skipped
        // as known-unchanged.
        @Suppress("UNCHECKED_CAST")
        (list as (Composer, Int) -> Unit)(composer, 0)
    }
}
