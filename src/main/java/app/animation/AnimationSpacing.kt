package app.animation

import androidx.compose.ui.unit.dp

/** Spacing of the phone layouts. */
object AnimationSpacing {
    /** Padding around a phone screen's content. */
    val screenPadding = 16.dp
}
