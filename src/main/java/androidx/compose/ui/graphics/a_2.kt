package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** GraphicsLayerModifierKt (R8 holder). */
object a_2 {
    /** Modifier.graphicsLayer(block). */
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
