package corelang

typealias Pair<A, B> = kotlin.Pair<A, B>
