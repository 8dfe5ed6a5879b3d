package e9

typealias e_2 = Function2<Any?, Any?, Any?>
