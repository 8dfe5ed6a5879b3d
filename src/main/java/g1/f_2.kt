package g1

import androidx.compose.ui.geometry.Size

/** androidx.compose.ui.geometry.Size's statics. */
object f_2 {
    /** width. */
    fun d(size: Size): Float = size.width

    /** height. */
    fun b(size: Size): Float = size.height
}
