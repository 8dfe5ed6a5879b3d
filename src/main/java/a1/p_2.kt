/*
 * Exposes the empty Modifier companion as a static field.
 */
package a1

import androidx.compose.ui.Modifier

/** androidx.compose.ui.Modifier.Companion (the empty modifier). */
object p_2 {
    @JvmField val a: Modifier = Modifier
}
