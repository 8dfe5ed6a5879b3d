/*
 * Gives a fixed-size List view of the array; writes to the array show through the view.
 */
package s8

object n_2 {
    fun <T> F(elements: Array<out T>): List<T> = elements.asList()
}
