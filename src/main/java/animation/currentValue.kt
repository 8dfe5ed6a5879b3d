package animation

import androidx.compose.animation.core.Animatable

/** Animatable.value read in its getter form. */
fun Animatable<*, *>.currentValue(): Any? = value
