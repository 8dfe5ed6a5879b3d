package g6

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

/** The app's NavHostController; m is NavController.navigate(route, navOptions, navigatorExtras) with its defaults. */
open class f0_2(context: Context) : NavHostController(context) {
    companion object {
        fun m(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
            navController.navigate(route, navOptions)
    }
}

/** NavController.navigate(route, builder) with the builder as the app's option lambda. */
fun NavController.l(route: String, options: (Any?) -> Any?) = navigate(route) { options(this) }
