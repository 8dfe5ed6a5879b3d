package t6

import okio.Path

/**
 * Stand-in for coil.decode.ImageSource, which coil seals (no class of another module may extend
 * it): the members that its copy t6.q_2 overrides.
 */
abstract class o_2 : java.io.Closeable {
    /** ImageSource.metadata. */
    abstract fun b(): n1.d0_2

    /** ImageSource.file(). */
    abstract fun c(): Path
}
