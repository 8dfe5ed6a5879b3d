/*
 * Exposes okio's platform directory separator as a property.
 */
package la

object c0_2 {
    val k: String = okio.Path.DIRECTORY_SEPARATOR
}
