/*
 * Holds whether the live overlay shows its zapper list; DEFAULT starts with it off.
 */
package app.player3

/** Live overlay: the zapper list replaces the previous/guide/next row while [zapperMode] is on. */
data class OverlayState(val zapperMode: Boolean) {
    companion object {
        val DEFAULT = OverlayState(zapperMode = false)
    }
}
