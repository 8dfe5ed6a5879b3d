@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.melrelin.coroutines

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density

/** Holder for foundation's internal text-field size helpers under other names. */
internal object TextSizes {
    /** computeSizeForDefaultText(style, density, fontFamilyResolver), as its packed IntSize. */
    fun defaultSize(style: TextStyle, density: Density, fontResolver: FontFamily.Resolver): Long =
        computeSizeForDefaultText(style, density, fontResolver).packedValue
}
