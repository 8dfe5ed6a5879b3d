package e9

typealias c_2 = Function1<Any?, Any?>
