package s

/** A compose foundation suspend block taking one argument (the scroll/drag invoker). */
typealias l0_2 = suspend (Any?) -> Any?
