@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k0

/** androidx.compose.material.ripple.RippleNode under another name. */
internal typealias a_2 = androidx.compose.material.ripple.RippleNode
