/*
 * Draws the StoreItem at index b of storeItems and picks the composable by rootIndex. Values 0, 1
 * and any unlisted value use DurationUtil.storeItemCard, 2 uses a numbered item and 3 uses
 * storeItemRow. Each call is wrapped in an a.T and a.q(false) pair with its own key.
 */
package favorites

import androidx.compose.runtime.Composer
import com.melrelin.app.core.data.StoreItem
import app.guide.Dialog
import app.search.storeItemRow
import ui.DurationUtil
import o0.N
import o0.T
import o0.d
import o0.f
import o0.q
import o0.z

class StoreItemRowContent(
    val storeItems: List<StoreItem>,
    val isInFavorites: Boolean,
    val onClick: (Any?) -> Any?,
    val rootIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        val scope = a
        val i = (b as Number).toInt()
        c as Composer
        val changed = (d as Number).toInt()
        // Flag bits are taken from changed when they are already set; otherwise the checks on
        // scope and i add them. For example, changed 0 with both checks false gives 2 or 16 = 18,
        // and 18 and 147 is 18, not 146, so the item is drawn.
        var flag = if (changed and 6 == 0) {
            (if (c.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        flag = if (changed and 48 == 0) {
            flag or (if (c.d(i)) 32 else 16)
        } else {
            flag
        }
        if (flag and 147 == 146 && c.z()) {
            c.N()
        } else {
            val item = storeItems[i]
            when (rootIndex) {
                0 -> {
                    c.T(157513976)
                    DurationUtil.storeItemCard(item, isInFavorites, null, null, onClick, null, c, 0, 44)
                    c.q(false)
                }
                1 -> {
                    c.T(164595266)
                    DurationUtil.storeItemCard(item, isInFavorites, null, null, onClick, null, c, 0, 44)
                    c.q(false)
                }
                2 -> {
                    c.T(-1572753226)
                    // Numbering is 1-based: the item at index 0 is shown as 1.
                    Dialog.numberedItem(i + 1, item, isInFavorites, onClick, c, 0)
                    c.q(false)
                }
                3 -> {
                    c.T(987269119)
                    storeItemRow(item, isInFavorites, onClick, c, 0)
                    c.q(false)
                }
                else -> {
                    c.T(505938346)
                    DurationUtil.storeItemCard(item, isInFavorites, null, null, onClick, null, c, 0, 44)
                    c.q(false)
                }
            }
        }
        return Unit
    }
}
