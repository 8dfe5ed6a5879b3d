@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k0

/** androidx.compose.material.ripple.RippleAnimation under another name. */
internal typealias j_2 = androidx.compose.material.ripple.RippleAnimation
