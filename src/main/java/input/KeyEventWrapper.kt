package input

import androidx.compose.ui.input.key.KeyEvent

/** androidx.compose.ui.input.key.KeyEvent under another name. */
typealias KeyEventWrapper = KeyEvent

/** The platform event of a compose key event. */
val KeyEvent.event: android.view.KeyEvent get() = nativeKeyEvent
