package navcore

typealias NavController = g6.f0_2
