package navhost

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
