package e9

typealias g_2 = Function4<Any?, Any?, Any?, Any?, Any?>
