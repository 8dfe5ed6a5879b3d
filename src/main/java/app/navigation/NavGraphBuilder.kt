/*
 * Bundles five separate behaviours behind one (Any?) -> Any? function, chosen by arity and fed by
 * the captured e1, e2 and e3 plus the call argument. Arity 0 builds c.f_2(1, context, scope),
 * passes it to owner.f().a and returns a v2 value. Arity 1 fills a navigation graph. Arity 2
 * writes three State values into a GraphicsLayerScope. Arity 3 appends typed text to a login
 * field, and arity 4 and the rest add items to a LazyListScope. Each branch casts e1 to e3 to the
 * types it expects, so a mismatched construction fails with ClassCastException on the first call.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.LifecycleOwner
import app.login.LoginField
import app.login.LoginUiState
import app.login.LoginViewModel
import app.home.SwitchLambda
import app.melrelin.coroutines.v2
import com.melrelin.app.core.data.LambdaDispatcher
import com.melrelin.app.core.data.StoreKind
import favorites.IndexedActionLambda
import androidx.navigation.NavHostController
import h1.f
import h1.g
import h1.m
import h1.n
import kotlinx.coroutines.CoroutineScope
import w.m
import androidx.lifecycle.a
import androidx.lifecycle.f
import h6.x_2
import java.util.Locale
import p.n1_2

class NavGraphBuilder(
    private val e1: Any?,
    private val e2: Any?,
    private val e3: Any?,
    private val arity: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any {
        val result = Unit
        when (arity) {
            0 -> {
                val owner = e1 as LifecycleOwner
                val context = e2 as Context
                val listener = e3 as CoroutineScope
                // The same observer instance is passed to owner.f().a and to v2.
                val observer = c.f_2(1, context, listener)
                owner.f().a(observer)
                return v2(3, owner, observer)
            }
            1 -> {
                // Registers every destination of the navigation graph.
                val navController = e1 as NavHostController
                val context = e2 as Context
                val upsellAction = e3 as () -> Any?
                val builder = it as androidx.navigation.NavGraphBuilder
                // ComposableRoutes receives indices 1 to 9 for the plain routes in the order they
                // are registered, and 0 for the player route; the index is the only thing that
                // differs between these entries. Routes without arguments pass null and 254 as the
                // last arguments.
                val splashContent = ComposableRoutes(navController, 1)
                android.support.v4.media.session.b_2.x(builder, "splash", null, w0.a_2(-530714110, splashContent, true), 254)
                val loginContent = ComposableRoutes(navController, 2)
                android.support.v4.media.session.b_2.x(builder, "login", null, w0.a_2(-1112545749, loginContent, true), 254)
                val homeContent = ComposableRoutes(navController, 3)
                android.support.v4.media.session.b_2.x(builder, "home", null, w0.a_2(-2000583286, homeContent, true), 254)
                val favoritesContent = ComposableRoutes(navController, 4)
                android.support.v4.media.session.b_2.x(builder, "favorites", null, w0.a_2(1406346473, favoritesContent, true), 254)
                val settingsContent = ComposableRoutes(navController, 5)
                android.support.v4.media.session.b_2.x(builder, "settings", null, w0.a_2(518308936, settingsContent, true), 254)
                val guideContent = ComposableRoutes(navController, 6)
                android.support.v4.media.session.b_2.x(builder, "guide", null, w0.a_2(-369728601, guideContent, true), 254)
                // Storefront routes come from enum names lowercased with Locale.ROOT, giving
                // "storefront/movie" and "storefront/series" whatever the device locale.
                val kind = StoreKind.MOVIE
                val name = kind.name
                val locale = Locale.ROOT
                val lowerCase = name.lowercase(locale)
                val movieRoute = "storefront/" + lowerCase
                val movieContent = ComposableRoutes(navController, 7)
                android.support.v4.media.session.b_2.x(builder, movieRoute, null, w0.a_2(-1257766138, movieContent, true), 254)
                val kind1 = StoreKind.SERIES
                val lowerCase1 = kind1.name.lowercase(locale)
                val seriesRoute = "storefront/" + lowerCase1
                val seriesContent = ComposableRoutes(navController, 8)
                android.support.v4.media.session.b_2.x(builder, seriesRoute, null, w0.a_2(-2145803675, seriesContent, true), 254)
                val searchContent = ComposableRoutes(navController, 9)
                android.support.v4.media.session.b_2.x(builder, "search", null, w0.a_2(1261126084, searchContent, true), 254)
                // Each argument name is paired with its own LambdaDispatcher, and the names must
                // match the {kind} and {id} placeholders in the route. Routes with such a list
                // pass it together with 252, where the plain routes pass null and 254.
                val list = s8.n_2.F(
                    arrayOf(
                        g6.f_2.f("kind", LambdaDispatcher(11)),
                        g6.f_2.f("id", LambdaDispatcher(12))
                    )
                )
                val detailContent = RouteComposable(context, navController, 0)
                // NavActions builds strings such as "detail/series/7" that match this pattern.
                android.support.v4.media.session.b_2.x(builder, "detail/{kind}/{id}", list, w0.a_2(373088547, detailContent, true), 252)
                val list1 = s8.n_2.F(
                    arrayOf(
                        g6.f_2.f("kind", LambdaDispatcher(13)),
                        g6.f_2.f("id", LambdaDispatcher(14)),
                        g6.f_2.f("ext", LambdaDispatcher(15)),
                        g6.f_2.f("sid", LambdaDispatcher(10))
                    )
                )
                val playerContent = ComposableRoutes(navController, 0)
                // kind and id are path segments, while ext and sid are query parameters after the
                // question mark; sid's entry is the one using LambdaDispatcher(10).
                android.support.v4.media.session.b_2.x(builder, "player/{kind}/{id}?ext={ext}&sid={sid}", list1, w0.a_2(-1230910025, playerContent, true), 252)
                // Only the detail and upsell routes use RouteComposable; upsell receives the
                // captured e3 callback where detail receives the Context.
                val upsellContent = RouteComposable(upsellAction, navController, 1)
                android.support.v4.media.session.b_2.x(builder, "upsell", null, w0.a_2(-2118947562, upsellContent, true), 254)
                return result
            }
            2 -> {
                val sharedState = e1 as State<*>
                val secondState = e2 as State<*>
                val thirdState = e3 as State<*>
                val layer = it as GraphicsLayerScope
                // The first State feeds both f and g, the second feeds m and the third feeds n;
                // each value must be a Number and is converted to Float.
                layer.f((sharedState.value as Number).toFloat())
                layer.g((sharedState.value as Number).toFloat())
                layer.m((secondState.value as Number).toFloat())
                layer.n((thirdState.value as Number).toFloat())
                return result
            }
            3 -> {
                val state = e1 as LoginUiState
                val viewModel = e2 as LoginViewModel
                val fieldState = e3 as MutableState<*>
                val s = it as String
                // Input is ignored while state.loading is true. Otherwise the text is appended to
                // the value held in the captured state: with username "ab" and "c" typed,
                // setUsername("abc") is called. Ordinal 0 selects the username, 1 the password,
                // and any other ordinal throws.
                if (!state.loading) {
                    val ordinal = (fieldState.value as LoginField).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw NoWhenBranchMatchedException()
                        }
                        viewModel.setPassword(state.password + s)
                    } else {
                        viewModel.setUsername(state.username + s)
                    }
                }
                return result
            }
            4 -> {
                val list = e1 as List<*>
                val selected = e2 as Int?
                val onItemClick = e3 as (Any?) -> Any?
                val scope = it as LazyListScope
                // Passes the list size as the count, null in the key position,
                // IndexedActionLambda(6, list) and content from x_2 in mode 1 with an Int?
                // selection.
                val size = list.size
                val contentType = IndexedActionLambda(6, list)
                val content = x_2(list, selected, onItemClick, 1)
                scope.m(size, null, contentType, w0.a_2(-632812321, content, true))
                return result
            }
            else -> {
                val list = e1 as List<*>
                val selected = e2 as String?
                val onItemClick = e3 as (Any?) -> Any?
                val scope = it as LazyListScope
                // Unlike arity 4, the selection is a String? and a key argument is supplied, built
                // by n1_2 from SwitchLambda(12) and the list; the content comes from x_2 in mode
                // 2.
                val keySelector = SwitchLambda(12)
                val size = list.size
                val key = n1_2(14, keySelector, list)
                val contentType = IndexedActionLambda(8, list)
                val content = x_2(list, selected, onItemClick, 2)
                scope.m(size, key, contentType, w0.a_2(-632812321, content, true))
                return result
            }
        }
    }
}
