package callbacks

typealias ValueCallback = Function1<Any?, Any?>
