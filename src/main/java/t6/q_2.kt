package t6

import la.n

/**
 * Once close() has run, c() always throws; both methods lock this instance, so they never
 * interleave.
 */
class q_2(
    private val l: la.k_2?,
    private val m: () -> Any?,
    private val j: n1.d0_2,
) : o_2() {

    private var k = false

    override fun b(): n1.d0_2 {
        return j
    }

    @Synchronized
    override fun c(): la.k_2 {
        // After close() sets this flag, every later call fails.
        if (k) throw IllegalStateException("closed")

        val l = this.l
        if (l == null) {
            // There is nothing to fall back on without a source: the null argument fails right away.
            la.q_2.a.n(null!!)
        }
        return l
    }

    @Synchronized
    override fun close() {
        k = true
        l?.let { g7.g_2.a(it) }
    }
}
