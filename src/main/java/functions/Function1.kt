package functions

typealias Function1<P, R> = kotlin.jvm.functions.Function1<P, R>
