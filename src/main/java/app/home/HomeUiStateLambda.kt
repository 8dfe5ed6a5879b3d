package app.home

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import app.base.ErrorState
import java.io.IOException

/**
 * Several single-argument callbacks folded into one class; [kind] selects the body
 * and [captured] holds the value each body closes over.
 */
internal class HomeUiStateLambda(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 0 or 1 runs the error body; a captured value or argument of the wrong
     * type throws ClassCastException.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val set = captured as Set<*>
            val it = p as StoreItemProgress
            // Items with progress that are not in the excluded (kind, id) set.
            if (it.progress > 0.0 && Pair(it.item.kind, it.item.id) !in set) true else false
        }
        1 -> {
            val requester = captured as FocusRequester
            val scope = p as FocusProperties
            scope.b(requester)
            Unit
        }
        else -> {
            val error = captured as ErrorState
            val e = p as IOException
            // The exception is not kept; only the flag records the failure.
            error.failed = true
            Unit
        }
    }
}
