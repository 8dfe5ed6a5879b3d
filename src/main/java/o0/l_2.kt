/*
 * Exposes Composer.Empty, which rememberedValue returns for an unset slot.
 */
package o0

import androidx.compose.runtime.Composer

object l_2 {
    val a: Any get() = Composer.Empty
}
