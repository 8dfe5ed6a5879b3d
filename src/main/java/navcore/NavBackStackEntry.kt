package navcore

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
