@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package z

import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import gestures.ScrollIntoViewNode

/**
 * Stand-in for compose foundation's BringIntoViewResponderNode (R8 merged; its responder is a
 * ContentInViewNode whose members are private in the library): w = that responder, v = isAttached,
 * j = node (the node itself), y = the responder nodes' traverse key.
 */
class g_2(val w: ScrollIntoViewNode) {
    var v = false

    val j: g_2 get() = this

    companion object {
        val y: Any get() = BringIntoViewResponderNode.TraverseKey
    }
}
