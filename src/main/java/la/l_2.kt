/*
 * Converts a java.io.File to an okio Path.
 */
package la

import okio.Path.Companion.toOkioPath

object l_2 {
    fun H(file: java.io.File): okio.Path = file.toOkioPath()
}
