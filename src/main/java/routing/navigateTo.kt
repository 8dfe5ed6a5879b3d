/*
 * Forwards to openRoute, which navigates using the LambdaDispatcher options builder.
 */
package routing

import androidx.navigation.NavController
import router.openRoute

fun navigateTo(navController: NavController, route: String) = navController.openRoute(route)
