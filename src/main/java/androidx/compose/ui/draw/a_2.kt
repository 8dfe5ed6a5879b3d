package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

/** DrawModifierKt (R8 holder). */
object a_2 {
    /** Modifier.drawWithCache(onBuildDrawCache). */
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, onBuildDrawCache: (Any?) -> Any?): Modifier =
        modifier.drawWithCache(onBuildDrawCache as CacheDrawScope.() -> DrawResult)
}
