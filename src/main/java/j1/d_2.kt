package j1

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform

/** drawContext. */
fun DrawScope.y(): DrawContext = drawContext

/** The draw context's transform. */
val DrawContext.k: DrawTransform get() = transform
