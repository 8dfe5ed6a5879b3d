/*
 * Extension accessors on Compose's AndroidPaint. One reaches the framework Paint; the others
 * forward style, join and cap to AndroidPaint's own properties.
 */
package common

import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/** The framework Paint behind it (AndroidPaint.asFrameworkPaint()). */
val AndroidPaint.paint: android.graphics.Paint
    get() = asFrameworkPaint()

/** AndroidPaint.style set from its packed value (0 = Fill, 1 = Stroke). */
fun AndroidPaint.setStyleStroke(style: Int) {
    // Any value other than 1, such as 0 or 2, sets Fill.
    this.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
}

/** AndroidPaint.strokeJoin. */
var AndroidPaint.join: StrokeJoin
    get() = strokeJoin
    set(value) {
        strokeJoin = value
    }

/** AndroidPaint.strokeCap. */
var AndroidPaint.cap: StrokeCap
    get() = strokeCap
    set(value) {
        strokeCap = value
    }
