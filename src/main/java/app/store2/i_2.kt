package app.store2

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** Holder of androidx.compose.foundation.lazy.grid.GridItemSpanKt. */
object i_2 {
    /** GridItemSpan(currentLineSpan). */
    fun c(currentLineSpan: Int): GridItemSpan = GridItemSpan(currentLineSpan)
}
