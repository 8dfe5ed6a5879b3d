@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k0

import androidx.compose.material.ripple.RippleAnimation

/** RippleAnimation.animate() under another name. */
internal suspend fun RippleAnimation.a() = animate()
