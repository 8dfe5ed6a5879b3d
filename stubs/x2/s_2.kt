package x2

import android.view.View

/**
 * Stand-in for compose ui's PopupLayout (its location buffer and compose view are private in the
 * library): J = locationOnScreen, u = composeView, k() = updateParentBounds.
 */
class s_2(val u: View, private val onMoved: () -> Unit) {
    val J = IntArray(2)

    fun k() = onMoved()
}
