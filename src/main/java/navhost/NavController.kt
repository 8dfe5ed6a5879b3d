package navhost

typealias NavController = g6.f0_2
