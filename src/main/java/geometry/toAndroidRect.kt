package geometry

import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.unit.IntRect

/** IntRect.toAndroidRect() of compose ui-graphics in its static form. */
fun toAndroidRect(rect: IntRect): android.graphics.Rect = rect.toAndroidRect()
