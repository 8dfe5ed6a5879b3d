/*
 * Draws material3 Text from a long positional argument list plus a default mask, unpacking the
 * sizes and the overflow mode that arrive as primitives. Each parameter whose mask bit is set
 * falls back to Text's own default value; modifier and style also fall back when they are null.
 * The composable is then invoked at once with the given composer.
 */
package l0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** androidx.compose.material3.TextKt. */
object s1_2 {
    /**
     * Text(text, …) in its R8 form (fontFamily and textAlign dropped). default is the library's
     * mask over Text's own parameter order: a set bit leaves that parameter at its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Color,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        // given(n) is true when bit n is clear. For example, default 0x6 sets bits 1 and 2, so
        // modifier and colour fall back while fontSize keeps the passed value.
        fun given(bit: Int) = default and (1 shl bit) == 0
        // Bits 6 and 9 are never read; they belong to the two Text parameters this call does not
        // take.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) color else Color.Unspecified,
                fontSize = if (given(3)) textUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle else null,
                fontWeight = if (given(5)) fontWeight else null,
                letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) overflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout else null,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** TextOverflow from its packed int (1 Clip, 2 Ellipsis, 3 Visible). */
    private fun overflow(value: Int): TextOverflow = when (value) {
        // Any other value, including 0 and 1, gives Clip.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** A TextUnit from its packed form (type in the high word, the float in the low word). */
    private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        // Only bits 32 to 39 select the unit. Type 1 is sp: 0x141600000 carries the float bits of
        // 14.0f and becomes 14.sp.
        0x100000000L -> Float.fromBits(packed.toInt()).sp
        // Type 2 is em; any other type, including 0, gives Unspecified.
        0x200000000L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }
}
