/*
 * Static field a holds the kotlin.Unit singleton for Java-side callers.
 */
package app.base

/** kotlin.Unit, under the holder name the app's merged lambdas return. */
object q_2 {
    @JvmField val a: kotlin.Unit = kotlin.Unit
}
