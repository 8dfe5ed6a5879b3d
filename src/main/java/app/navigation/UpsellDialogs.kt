/*
 * Groups three composable-style lambdas, selected by arity, each taking a scope, a Composer and an
 * int. Arity 0 renders NavBar with a stored NavActions, and arity 1 renders l0.q_2.b with a stored
 * ItemClickHandler. Any other arity shows a store-empty message through m9.i_2.j. Arities 0 and 1
 * follow one pattern: after T with a fixed key, a new object is created only when the composer
 * reports a changed input or I() returns the o0.l_2.a value. That object is passed to d0, and
 * q(false) follows.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.browse.ErrorState
import app.model.ItemClickHandler
import app.model.NavBar
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import androidx.navigation.NavHostController
import o0.I
import o0.N
import o0.T
import o0.d0
import o0.f
import o0.h
import o0.q
import o0.z

class UpsellDialogs(
    private val e1: Any?,
    private val e2: Any?,
    private val e3: Any?,
    private val arity: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val index = arity
        val empty = o0.l_2.a
        val result = Unit
        val third = e3
        val second = e2
        val first = e1
        when (index) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val title = first as String
                val subtitle = second as String
                composer.T(-534692096)
                val navController = third as NavHostController
                // Only navController is checked, so a new title or subtitle does not recreate the
                // NavActions. Its arity 0 means NavBar's callback passes its route string with
                // LambdaDispatcher(4).
                val changed = composer.h(navController)
                var remembered = composer.I()
                if (changed || remembered === empty) {
                    remembered = NavActions(navController, 0)
                    composer.d0(remembered)
                }
                val onNavigate = remembered as (Any?) -> Any?
                composer.q(false)
                NavBar(title, subtitle, onNavigate, null, composer, 0)
                return result
            }
            1 -> {
                val menuScope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val item = second as StoreItem
                val onAction = first as (Any?) -> Any?
                if ((intValue and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    composer.T(-666371296)
                    // onAction and item are each checked with f and combined with a
                    // non-short-circuit or, so both checks run on every pass; menuState is not
                    // checked.
                    val changed = composer.f(onAction) or composer.f(item)
                    val menuState = third as MutableState<*>
                    var remembered = composer.I()
                    if (changed || remembered === empty) {
                        remembered = ItemClickHandler(onAction, item, menuState, 0)
                        composer.d0(remembered)
                    }
                    val onClick = remembered as () -> Any?
                    composer.q(false)
                    l0.q_2.b(onClick, null, false, null, null, composer, 6)
                }
                return result
            }
            else -> {
                val itemScope = p1 as LazyGridItemScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.z()) {
                    composer.N()
                } else {
                    m9.i_2.j(
                        g9.a_2.a0(if (first == StoreKind.MOVIE) R.string.store_empty_movies else R.string.store_empty_series, composer),
                        (second as ErrorState).message,
                        third as () -> Any?,
                        composer,
                        0
                    )
                }
                return result
            }
        }
    }
}
