package t6

import la.n
import okio.Path

/**
 * Once close() has run, c() always throws; both methods lock this instance, so they never
 * interleave.
 */
class q_2(
    private val l: Path?,
    private val m: () -> Any?,
    private val j: n1.d0_2,
) : o_2() {

    private var k = false

    override fun b(): n1.d0_2 {
        return j
    }

    @Synchronized
    override fun c(): Path {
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
