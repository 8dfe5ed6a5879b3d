package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.ui.tv.focusScale as tvFocusScale

/** Grows the element to [scale] while it holds focus (the TV focus scale). */
fun Modifier.focusScale(scale: Float, shape: Shape = RectangleShape): Modifier = tvFocusScale(scale, shape)
