package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** androidx.compose.ui.ComposedModifierKt. */
object a_2 {
    /** materializeModifier: resolves composed modifiers against composer. */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
