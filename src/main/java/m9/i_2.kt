package m9

import androidx.compose.ui.input.key.Key

object i_2 {
    /** The compose Key of a platform key code. */
    fun d(keyCode: Int): Key = Key(keyCode)
}
