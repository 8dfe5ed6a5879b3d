package input

import androidx.compose.ui.input.key.KeyEvent

/** The platform event of a compose key event. */
val KeyEvent.event: android.view.KeyEvent get() = nativeKeyEvent
