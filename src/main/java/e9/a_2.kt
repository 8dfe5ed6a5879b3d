package e9

typealias a_2 = Function0<Any?>
