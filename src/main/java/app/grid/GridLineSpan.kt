/*
 * Gives a lazy grid item a span that covers the whole line.
 */
package app.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The span of the storefront grid's full-width rows (every kind): the whole line. */
class GridLineSpan(val kind: Int) : (Any?) -> Any? {
    /**
     * maxLineSpan is the column count of the current line, e.g. 5 in a five-column grid.
     */
    override fun invoke(scope: Any?): Any? = GridItemSpan((scope as LazyGridItemSpanScope).maxLineSpan)
}
