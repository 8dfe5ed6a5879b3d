/*
 * Three levels in ascending order; isLarge is true for LARGE alone.
 */
package app.animation

/** How much motion the layout uses: none when motion is reduced, larger transitions on TV. */
enum class ItemSize {
    LOW,
    NORMAL,
    LARGE;

    fun isLarge(): Boolean = this == LARGE
}
