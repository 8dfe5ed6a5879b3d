/*
 * Keeps one job reference in an AtomicReference that starts empty, so callers can swap it
 * atomically.
 */
package app.store

import java.util.concurrent.atomic.AtomicReference

/** Holds the one running job of a task that replaces its previous run. */
class JobSlot {
    @JvmField
    val current: AtomicReference<Any?> = AtomicReference(null)
}
