@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y1

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates

/** R8-merged holder of compose ui node statics (DrawModifierNodeKt, DelegatableNodeKt). */
object f_2 {
    /** invalidateDraw(node) for a draw node; other nodes draw nothing. */
    fun m(node: Any?) {
        (node as? DrawModifierNode)?.invalidateDraw()
    }

    /** requireLayoutNode(node). */
    internal fun t(node: Any?): LayoutNode = (node as DelegatableNode).requireLayoutNode()

    /** findNearestAncestor(node, key): the nearest traversable ancestor of [node] with [key]. */
    fun j(node: Any?, key: Any?): Any? = (node as DelegatableNode).findNearestAncestor(key)

    /** requireLayoutCoordinates(node). */
    fun s(node: Any?): LayoutCoordinates = (node as DelegatableNode).requireLayoutCoordinates()
}
