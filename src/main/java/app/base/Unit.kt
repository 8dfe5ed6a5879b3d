/*
 * Gives Java callers kotlin.Unit through a static INSTANCE field.
 */
package app.base

/** kotlin.Unit's INSTANCE. */
object Unit {
    @JvmField
    val INSTANCE: kotlin.Unit = kotlin.Unit
}
