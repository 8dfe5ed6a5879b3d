/*
 * Thin NavController wrappers for callers that hold plain function values instead of builder
 * lambdas.
 */
package app.navigation

import androidx.navigation.NavController

/** NavController.navigate(route, builder) with the builder as one of the app's option lambdas. */
fun NavController.navigate(route: String, options: (Any?) -> Any?) = navigate(route) { options(this) }

fun NavController.navigateRoute(route: String) = navigate(route)

/**
 * Returns whether an entry was popped.
 */
fun NavController.goBack() = popBackStack()
