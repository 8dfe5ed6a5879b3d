package g6

import androidx.navigation.NavController

/** NavController.navigate(route, builder) with the builder as the app's option lambda. */
fun NavController.l(route: String, options: (Any?) -> Any?) = navigate(route) { options(this) }
