/*
 * Keeps Unit in a static field so callers can return it without a lookup.
 */
package r8

/** kotlin.Unit, under the holder name the app's compiled lambdas return. */
object q_2 {
    @JvmField val a: Unit = Unit
}
