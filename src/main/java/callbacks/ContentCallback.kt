package callbacks

typealias ContentCallback = Function4<Any?, Any?, Any?, Any?, Any?>
