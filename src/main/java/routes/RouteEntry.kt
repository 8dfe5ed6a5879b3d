package routes

/** androidx.navigation.NavBackStackEntry under another name. */
typealias RouteEntry = androidx.navigation.NavBackStackEntry
