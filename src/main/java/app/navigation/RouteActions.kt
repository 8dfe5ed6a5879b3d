/*
 * Performs one navigation call on navController when invoked, with the call chosen by index.
 * ComposableRoutes creates and remembers these instances and hands them to screens as no-argument
 * callbacks. Nothing is stored beyond the two fields.
 */
package app.navigation

import com.melrelin.app.core.data.LambdaDispatcher
import com.melrelin.app.core.data.StoreKind
import androidx.navigation.NavHostController
import routing.navigateTo

// Navigation actions; index selects the target route.
class RouteActions(
    @JvmField val navController: NavHostController,
    @JvmField val index: Int
) : () -> Any? {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Cases 0 and 6 both navigate to "settings".
                navController.navigate("settings")
            }
            1 -> {
                navController.navigate("home", LambdaDispatcher(4))
            }
            2 -> {
                navController.navigate("guide", LambdaDispatcher(4))
            }
            3 -> {
                // Example: "MOVIE" lowercases to give "storefront/movie". This case goes through
                // navigateTo rather than calling navigate directly.
                val s = "storefront/${StoreKind.MOVIE.name.lowercase()}"
                navigateTo(navController, s)
            }
            4 -> {
                navController.navigate("favorites", LambdaDispatcher(4))
            }
            5 -> {
                navController.navigate("search")
            }
            6 -> {
                navController.navigate("settings")
            }
            else -> {
                // Index 7, the one other value ComposableRoutes passes, lands here, as does any
                // unlisted index.
                navController.navigateUp()
            }
        }
        return Unit
    }
}
