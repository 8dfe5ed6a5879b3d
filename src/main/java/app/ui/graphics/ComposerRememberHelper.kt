/*
 * Works on the low-level Composer that compiled composables use, moving from one replaceable group
 * to its sibling.
 */
package app.ui.graphics

import androidx.compose.runtime.Composer

/** Closes the current replace group, opens the next one under key and reports whether value changed. */
object ComposerRememberHelper {
    fun changedWith(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.changed(value)
    }
}
