package g6

typealias c0_2 = androidx.navigation.NavGraphBuilder
