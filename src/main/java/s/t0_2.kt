package s

/** androidx.compose.foundation.gestures.DragScope under another name. */
typealias t0_2 = androidx.compose.foundation.gestures.DragScope
