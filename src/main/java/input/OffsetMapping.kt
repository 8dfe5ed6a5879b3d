package input

import androidx.compose.ui.text.input.OffsetMapping

/** OffsetMapping.originalToTransformed(offset). */
fun OffsetMapping.toTransformed(offset: Int): Int = originalToTransformed(offset)
