package android.support.v4.media.session

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object b_2 {
    /** navigation-compose's NavGraphBuilder.composable(route, arguments, content); mask bit 1 set = no arguments. */
    @Suppress("UNCHECKED_CAST")
    fun x(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) =
        builder.composable(route, arguments ?: emptyList(),
            content = content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)

    /** The back button's material icon. */
    fun E(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
