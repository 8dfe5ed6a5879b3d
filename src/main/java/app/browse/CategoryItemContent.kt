/*
 * Grid item content that draws one placeholder card by calling PlaceholderCards.placeholderCard
 * with enabled, true and 48, ignoring its scope and index arguments.
 */
package app.browse

import androidx.compose.runtime.Composer
import app.placeholder.PlaceholderCards
import o0.N
import o0.z

class CategoryItemContent(
    val enabled: Boolean
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val changedFlags = (changed as Number).toInt()
        if ((changedFlags and 0x81) == 128 && c.z()) {
            c.N()
        } else {
            PlaceholderCards.placeholderCard(enabled, true, c, 48)
        }
        return r8.q_2.a
    }
}
