package e9

typealias f_2 = Function3<Any?, Any?, Any?, Any?>
