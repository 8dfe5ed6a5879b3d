package q1

typealias b_2 = androidx.compose.ui.input.key.KeyEvent

/** The platform event behind the compose key event. */
val androidx.compose.ui.input.key.KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent
