/*
 * Clamps a Long into min..max; for example, t(15, 0, 10) gives 10.
 */
package fa

object d_2 {
    fun t(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)
}
