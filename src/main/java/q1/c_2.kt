package q1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.ui.graphics.vector.ImageVector

/** R8 static-merge holder; D is the trailer button's material icon. */
object c_2 {
    @JvmStatic
    fun D(): ImageVector = Icons.Filled.Movie
}
