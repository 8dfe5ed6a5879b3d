package app.animation

import androidx.compose.ui.graphics.Color

/** Colours of controls that change with their active (focused) state. */
object AnimationColors {
    /** Icon tint while not active. */
    val inactiveIcon = Color(0xFFF2F2F7)

    /** Text colour while not active. */
    val inactiveText = Color(0xFFB4B8C2)
}
