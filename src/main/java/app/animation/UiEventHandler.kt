/*
 * Packs eleven callbacks into one class. kind picks the branch, and first and second carry the
 * captured values, which each branch casts to its own types. The branches bring a focused element
 * into view, and register AnimatorScaleObserver for the animator scale setting. Others forward a
 * StoreItem, fill a lazy grid, or select an item by page. Others set graphics layer values, or
 * test an item against two key sets. The remaining ones forward a float and then a completion
 * call, attach a player observer to a lifecycle, forward an index while bumping a counter, or
 * raise a target flag on focus.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.animation

import android.content.ContentResolver
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.f
import androidx.lifecycle.a
import androidx.media3.common.Player
import f1.b
import h1.a
import h1.n
import h2.d
import kotlinx.coroutines.CoroutineScope
import o0.k
import x.m

import app.melrelin.coroutines.b1_2
import app.melrelin.coroutines.v2
import app.melrelin.coroutines.z1_2

import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.StoreLambdas

import app.guide.m0_2

import app.home.b0_2

import o9.z_2

import app.base.q_2

class UiEventHandler(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val requester = second as BringIntoViewRequester
                val focusState = p1 as FocusState
                // bring the element into view once it gains focus
                if (focusState.b()) {
                    // Losing focus does nothing; only the branch where focusState.b() is true
                    // launches work on the captured scope.
                    z_2.o(scope, null, null, z1_2(requester, null, 1), 3)
                }
                return q_2.a
            }
            1 -> {
                val context = first as Context
                val state = second as MutableState<Boolean>
                val resolver: ContentResolver = context.contentResolver
                val handler = Handler(Looper.getMainLooper())
                val observer = AnimatorScaleObserver(context, state, handler)
                val uri = Settings.Global.getUriFor("animator_duration_scale")
                // The URI is observed without descendants, and callbacks arrive on the main
                // looper. Registering does not call onChange, so the state only changes after a
                // later setting change. Resolver and observer are returned together inside v2.
                resolver.registerContentObserver(uri, false, observer)
                return v2(4, resolver, observer)
            }
            2 -> {
                val action = first as Function1<StoreItem, Unit>
                val item = second as StoreItem
                action.invoke(item)
                return q_2.a
            }
            3 -> {
                val items = first as List<Any?>
                val onClick = second as Function1<Any?, Unit>
                val scope = p1 as LazyGridScope
                w.o_2.n(scope, StoreLambdas(29), m7.h_2.a)
                // Requests items.size entries from the grid scope. The key and content lambdas
                // capture the same items list, and onClick reaches the cells only through m0_2.
                scope.m(
                    items.size,
                    b1_2(18, StoreLambdas(28), items),
                    l7.k_2(1, items),
                    w0.a_2(699646206, m0_2(items, onClick), true)
                )
                return q_2.a
            }
            4 -> {
                val state = first as MutableState<Any?>
                val onSelect = second as Function1<Any?, Unit>
                val page = p1 as Int
                val st = state.value as m7.y0_2
                val item = s8.m_2.W(page, st.c) as m7.m_2?
                if (item != null) {
                    onSelect.invoke(item.a)
                }
                return q_2.a
            }
            5 -> {
                val scale = first as State<Any?>
                val alpha = second as State<Any?>
                val layer = p1 as GraphicsLayerScope
                layer.a((scale.value as Number).toFloat())
                layer.n((alpha.value as Number).toFloat())
                return q_2.a
            }
            6 -> {
                val keys = first as Set<*>
                val ids = second as Set<*>
                val b = p1 as b0_2
                val item: StoreItem = b.a
                // Returns true only when s8.m_2.S(keys, b.d) holds and the item's (kind, id) pair
                // is absent from ids. Pair compares by value, so a freshly built pair matches an
                // equal one already stored there.
                return if (s8.m_2.S(keys, b.d)) {
                    val kind: StoreKind = item.kind
                    val id = item.id
                    val key = Pair(kind, id)
                    !ids.contains(key)
                } else {
                    false
                }
            }
            7 -> {
                val onValue = first as Function1<Float, Unit>
                val onDone = second as Function0<Unit>
                val f = p1 as Float
                // onValue runs before onDone, so onDone sees the value already applied.
                onValue.invoke(f)
                onDone.invoke()
                return q_2.a
            }
            8 -> {
                val owner = first as LifecycleOwner
                val player = second as Player
                val observer = g6.n_2(player, 2)
                owner.f().a(observer)
                // The same observer instance that was added to the owner's lifecycle is passed on
                // with player and owner in the returned object.
                return h6.k_2(player, owner, observer, 2)
            }
            9 -> {
                val onIndex = first as Function1<Int, Unit>
                val counter = second as MutableIntState
                val index = p1 as Int
                onIndex.invoke(index)
                // next is counter.k() plus one, written back through n1.u_2.n after onIndex has
                // already run with the index.
                val next = counter.k() + 1
                n1.u_2.n(next, counter)
                return q_2.a
            }
            else -> {
                val flag = first as MutableState<Any?>
                val target = second as MutableState<Any?>
                val e = p1 as FocusState
                val isIdle = flag.value as Boolean
                // target is set to true only while flag is false and e.d() holds; nothing in this
                // branch resets it to false.
                if (!isIdle && e.d()) {
                    target.value = true
                }
                return q_2.a
            }
        }
    }

}
