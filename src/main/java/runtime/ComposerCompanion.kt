/*
 * Exposes Composer.Empty, the runtime's marker for an unfilled slot, as a property.
 */
package runtime

object ComposerCompanion {
    val Empty: Any get() = androidx.compose.runtime.Composer.Empty
}
