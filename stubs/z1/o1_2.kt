package z1

import java.util.concurrent.atomic.AtomicBoolean

/** Stand-in for compose ui's GlobalSnapshotManager (its sent flag is private in the library). */
object o1_2 {
    val b = AtomicBoolean(false)
}
