package z

import androidx.compose.ui.geometry.Rect

/**
 * Stand-in for BringIntoViewResponderNode's `{ localRectOf(childCoordinates, boundsProvider) }`
 * lambda (private in the library): the stand-in gives the child's bounds as they are.
 */
class e_2(val node: g_2, val coordinates: Any?, val boundsProvider: () -> Rect?) : () -> Rect? {
    /**
     * Not shifted here; the library moves these bounds into the node's own coordinates.
     */
    override fun invoke(): Rect? = boundsProvider()
}
