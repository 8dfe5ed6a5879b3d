package a7

/** androidx.compose.ui.graphics.drawscope.DrawTransform under another name. */
typealias a_2 = androidx.compose.ui.graphics.drawscope.DrawTransform

/** translate(left, top). */
fun androidx.compose.ui.graphics.drawscope.DrawTransform.M(left: Float, top: Float) = translate(left, top)
