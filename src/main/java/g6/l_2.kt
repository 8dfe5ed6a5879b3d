package g6

typealias l_2 = androidx.navigation.NavBackStackEntry
