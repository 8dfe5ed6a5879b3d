package z1

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** Stand-in for compose ui's MotionDurationScaleImpl (private in the library): the animation scale as state. */
class u1_2 {
    var scaleFactor by mutableFloatStateOf(1f)
}
