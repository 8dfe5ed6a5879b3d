@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package z

import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.relocation.defaultBringIntoViewParent
import androidx.compose.ui.node.DelegatableNode

/** The default BringIntoViewParent of [node] (defaultBringIntoViewParent: the view's own rectangle request). */
fun h_2(node: Any?): BringIntoViewParent = (node as DelegatableNode).defaultBringIntoViewParent()
