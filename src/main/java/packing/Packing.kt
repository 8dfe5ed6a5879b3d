package packing

import androidx.compose.ui.input.key.Key

/** androidx.compose.ui.input.key.Key_androidKt. */
object Packing {
    /** Key(nativeKeyCode). */
    fun packSpan(keyCode: Int): Key = Key(keyCode)
}
