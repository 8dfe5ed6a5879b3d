package o0

/** A compose runtime suspend block in its compiled form (scope, continuation) -> result. */
typealias r1_2 = Function2<Any?, Any?, Any?>
