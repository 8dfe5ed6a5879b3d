package input

import androidx.compose.ui.text.input.OffsetMapping

/** androidx.compose.ui.text.input.OffsetMapping under another name. */
typealias OffsetMap = OffsetMapping

/** OffsetMapping.originalToTransformed(offset). */
fun OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)
