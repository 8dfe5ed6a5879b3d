package layout

import androidx.compose.ui.text.TextRange

/** Holder for TextRange members under other names. */
object RangeBits {
    /** TextRange.end. */
    fun end(range: TextRange): Int = range.end
}
