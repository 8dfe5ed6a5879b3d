/*
 * Draws the grid item at a given index as a category card. It casts the list entry to
 * CategoryCard, picks a modifier and keeps a CategorySelectAction as the click handler across
 * calls. It passes these, with an isSeries flag derived from storeKind, to
 * ComposeUtils.CategoryCard. Through that action, a click reports the card's position in
 * categoryList to onItemClick.
 */
package app.browse

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.player2.ComposeUtils
import o0.N
import o0.T
import o0.I
import o0.d
import o0.d0
import o0.f
import o0.h
import o0.q
import o0.z
import com.melrelin.app.core.data.StoreKind

class StoreItemsContent(
    val items: List<Any?>,
    val storeKind: StoreKind,
    val focusFirst: Boolean,
    val modifier: FocusRequester,
    val categoryList: LoadedState?,
    val onItemClick: (Any?) -> Any?
) : kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val itemScope = scope as LazyGridItemScope
        val position = (index as Number).toInt()
        val c = composer as Composer
        val changedFlags = (changed as Number).toInt()
        // Bits 6 and 0x30 are filled in only when the caller left them zero. changed = 128 with
        // c.f and c.d false gives 130, then 146, and 146 and 0x93 = 146 reaches c.z(). With c.f
        // true it gives 148, masked to 144, so the card is drawn.
        val dirty = if ((changedFlags and 6) == 0) {
            (if (c.f(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        val dirtyWithIndex = if ((changedFlags and 0x30) == 0) dirty or (if (c.d(position)) 32 else 16) else dirty
        if ((dirtyWithIndex and 0x93) == 146 && c.z()) {
            c.N()
        } else {
            // position must be a valid index of items and the entry must be a CategoryCard, or the
            // lookup or cast throws.
            val item = items[position] as CategoryCard
            c.T(-1507210502)
            val isSeries = storeKind == StoreKind.SERIES
            val focusFirst = this.focusFirst
            val base: Modifier = a1.p_2.a
            // Only the first item, and only when focusFirst is true, gets modifier applied through
            // androidx.compose.ui.focus.a_2.b; every other item uses the bare a1.p_2.a.
            val effectiveMod = if (focusFirst && position == 0) {
                androidx.compose.ui.focus.a_2.b(base, modifier)
            } else {
                base
            }
            c.T(-1434084486)
            val categoryList = this.categoryList
            // Plain or runs every check on each call. A new CategorySelectAction is stored through
            // c.d0 only when a check is true or c.I() returns o0.l_2.a; otherwise the earlier
            // value is reused.
            val listChanged = c.h(categoryList) or c.f(item)
            val onItemClick = this.onItemClick
            val invalid = listChanged or c.f(onItemClick)
            var remembered = c.I()
            if (invalid || remembered == o0.l_2.a) {
                remembered = CategorySelectAction(categoryList, onItemClick, item)
                c.d0(remembered)
            }
            val onClick = remembered as () -> Any?
            c.q(false)
            ComposeUtils.CategoryCard(item, isSeries, onClick, effectiveMod, c, 0, 0)
            c.q(false)
        }
        return r8.q_2.a
    }
}
