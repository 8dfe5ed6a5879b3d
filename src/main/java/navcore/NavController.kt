package navcore

typealias NavController = androidx.navigation.NavHostController
