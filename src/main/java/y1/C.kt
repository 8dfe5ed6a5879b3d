@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y1

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ViewConfiguration

/** LayoutNode.viewConfiguration under another name. */
internal val LayoutNode.C: ViewConfiguration get() = viewConfiguration
