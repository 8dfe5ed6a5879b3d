package p

/**
 * Stand-in for animation-core's merged Function1 lambdas (private in the library): kind 9 the
 * cancellation handler of a bring-into-view request, kind 11 a scroll step; the library does
 * this work at run time.
 */
class n1_2(val kind: Int, val a: Any?, val b: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
