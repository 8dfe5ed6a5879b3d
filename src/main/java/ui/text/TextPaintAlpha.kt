/*
 * Forwards to compose ui-text's internal TextPaint.setAlpha, which takes the alpha as a Float,
 * through a plain holder object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.text

import android.text.TextPaint
import androidx.compose.ui.text.platform.setAlpha

/** Holder for ui-text's internal TextPaint.setAlpha(Float) (AndroidTextPaint.android.kt). */
object TextPaintAlpha {
    fun applyAlpha(paint: TextPaint, alpha: Float) = paint.setAlpha(alpha)
}
