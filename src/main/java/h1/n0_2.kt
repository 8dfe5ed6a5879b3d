package h1

import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color's statics (ColorKt). */
object n0_2 {
    /** Color(argb) from a Long. */
    @JvmStatic
    fun d(argb: Long): Color = Color(argb)
}
