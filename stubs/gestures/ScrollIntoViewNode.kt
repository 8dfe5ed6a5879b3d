package gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Rect

/**
 * Stand-in for compose foundation's ContentInViewNode (its request queue, flags and scrolling
 * logic are private in the library): the members its launchAnimation body touches.
 */
class ScrollIntoViewNode {
    val pendingRequests = Requests()
    var animationRunning = false
    var trackingFocus = false
    val scrollLogic = Logic()

    // The members below carry the R8 names that the recovered bringChildIntoView body calls.
    /** The viewport size. */
    var D = 0L

    /** bringIntoViewRequests. */
    val z get() = pendingRequests

    /** isAnimationRunning. */
    var E: Boolean
        get() = animationRunning
        set(value) {
            animationRunning = value
        }

    /** isMaxVisible(bounds, size): the stand-in has nothing to scroll, so every bound is visible. */
    @Suppress("UNUSED_PARAMETER")
    fun u0(bounds: Rect, size: Long): Boolean = true

    /** launchAnimation(): the stand-in scrolls nothing. */
    fun v0() {}

    /** Stand-in for BringIntoViewRequestPriorityQueue: its request vector, nothing resumed here. */
    class Requests {
        val a = RequestVector()

        fun resumeAll() {}

        fun cancelAll(cause: Throwable?) {}
    }

    /** Stand-in for ScrollingLogic.scroll: the stand-in node scrolls nothing. */
    class Logic {
        @Suppress("UNUSED_PARAMETER")
        suspend fun scroll(priority: MutatePriority, block: Any?) {}
    }

    /** Stand-in for the queue's MutableVector: l = size, j = content, a(index, element) = add. */
    class RequestVector {
        var l = 0
        var j = arrayOfNulls<Any?>(16)

        fun a(index: Int, element: Any?) {
            if (l == j.size) j = j.copyOf(l * 2)
            System.arraycopy(j, index, j, index + 1, l - index)
            j[index] = element
            l++
        }
    }
}
