/*
 * Implementers report through completed whether their screen's work has finished.
 */
package screen

/** A screen state that knows whether its work is completed. */
interface ScreenState {
    val completed: Boolean
}
