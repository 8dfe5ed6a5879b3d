package a7

/** translate(left, top). */
fun androidx.compose.ui.graphics.drawscope.DrawTransform.M(left: Float, top: Float) = translate(left, top)
