package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector

/** androidx.compose.animation.core.Animatable under another name. */
typealias AnimatedValue = Animatable<Any?, AnimationVector>
