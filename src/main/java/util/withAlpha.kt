@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.modulate

/** ui-text's internal Color.modulate(alpha) under another name. */
fun Color.withAlpha(alpha: Float): Color = modulate(alpha)
