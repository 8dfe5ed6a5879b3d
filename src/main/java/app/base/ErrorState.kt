/*
 * A mutable Boolean exposed to Java callers as a bare field, with no accessors.
 */
package app.base

/** Records that a load failed; the failure itself is not kept. */
class ErrorState {
    @JvmField
    var failed: Boolean = false
}
