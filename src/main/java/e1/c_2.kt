package e1

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** The scope's cache parameters (read for their size). */
val CacheDrawScope.j: CacheDrawScope get() = this

/** The size of the drawing area. */
fun CacheDrawScope.c(): Size = size

/** onDrawWithContent(block). */
@Suppress("UNCHECKED_CAST")
fun CacheDrawScope.a(block: (Any?) -> Any?): DrawResult = onDrawWithContent(block as ContentDrawScope.() -> Unit)
