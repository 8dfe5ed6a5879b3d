package app.player

/** androidx.navigation.NavBackStackEntry. */
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
