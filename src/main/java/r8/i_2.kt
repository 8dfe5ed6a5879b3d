package r8

/** kotlin.Pair. */
typealias i_2<A, B> = Pair<A, B>
