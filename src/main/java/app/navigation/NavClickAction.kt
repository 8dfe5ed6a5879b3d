/*
 * Turns a fixed integer index into one navigation action on a NavHostController, so a single class
 * can serve as many different zero-argument click callbacks. Each invoke call reads the index
 * given at construction and runs one branch: going back, navigating to a named route with a
 * LambdaDispatcher, calling navigateRoute, or opening a storefront route built from a StoreKind
 * name.
 */
package app.navigation

import com.melrelin.app.core.data.LambdaDispatcher
import com.melrelin.app.core.data.StoreKind
import androidx.navigation.NavHostController
import router.openRoute

/** Simple "navigate(route)" / "goBack" navigation lambda. */
class NavClickAction(
    @JvmField val navigator: NavHostController,
    @JvmField val index: Int,
) : () -> Any? {
  /**
   * No return type is declared, so invoke returns Unit, which still satisfies the () -> Any?
   * supertype.
   */
  override fun invoke() {
    // Several indices share an action; 0, 1, 3 and 17 all go back. RouteComposable passes 0 and 3
    // for its back and dismiss callbacks, so renumbering branches changes what callers get.
    when (index) {
      0 -> navigator.goBack()
      1 -> navigator.goBack()
      2 -> navigator.navigate("guide", LambdaDispatcher(19))
      3 -> navigator.goBack()
      4 -> navigator.navigate("home", LambdaDispatcher(20))
      5 -> navigator.navigate("guide", LambdaDispatcher(4))
      // The route is built from the lowercased enum name, so MOVIE gives "storefront/movie".
      6 ->
          navigator.openRoute(
              "storefront/" +
                  StoreKind.MOVIE.name
                      .lowercase(),
          )
      // SERIES gives "storefront/series".
      7 ->
          navigator.openRoute(
              "storefront/" +
                  StoreKind.SERIES.name
                      .lowercase(),
          )
      8 -> navigator.navigateRoute("search")
      9 -> navigator.navigate("favorites", LambdaDispatcher(4))
      10 -> navigator.navigateRoute("settings")
      11 -> navigator.navigate("home", LambdaDispatcher(4))
      12 -> navigator.navigate("guide", LambdaDispatcher(4))
      13 ->
          navigator.openRoute(
              "storefront/" +
                  StoreKind.MOVIE.name
                      .lowercase(),
          )
      14 ->
          navigator.openRoute(
              "storefront/" +
                  StoreKind.SERIES.name
                      .lowercase(),
          )
      15 -> navigator.navigateRoute("search")
      16 -> navigator.navigateRoute("settings")
      17 -> navigator.goBack()
      18 -> navigator.navigate("login", LambdaDispatcher(22))
      19 -> navigator.navigate("home", LambdaDispatcher(4))
      20 ->
          navigator.openRoute(
              "storefront/" +
                  StoreKind.MOVIE.name
                      .lowercase(),
          )
      21 ->
          navigator.openRoute(
              "storefront/" +
                  StoreKind.SERIES.name
                      .lowercase(),
          )
      22 -> navigator.navigate("favorites", LambdaDispatcher(4))
      23 -> navigator.navigateRoute("search")
      24 -> navigator.navigateRoute("settings")
      25 -> navigator.navigate("home", LambdaDispatcher(4))
      26 -> navigator.navigate("guide", LambdaDispatcher(4))
      27 ->
          navigator.openRoute(
              "storefront/" +
                  StoreKind.SERIES.name
                      .lowercase(),
          )
      // Any index outside 0 to 28, including negatives, falls through to the else branch and
      // navigates to search.
      28 -> navigator.navigate("favorites", LambdaDispatcher(4))
      else -> navigator.navigateRoute("search")
    }
  }
}
