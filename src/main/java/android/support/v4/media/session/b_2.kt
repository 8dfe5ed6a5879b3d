/*
 * Navigation helpers: one registers a composable destination whose content arrives as an untyped
 * Compose lambda, the other supplies the back-arrow icon, which mirrors in right-to-left layouts.
 */
package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** navigation-compose's NavGraphBuilder.composable(route, arguments, content); mask bit 1 set = no arguments. */
    fun x(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) {
        val body = content as ComposableLambda
        // Null arguments become an empty list. When shown, the lambda receives the destination
        // scope, the back stack entry, the current composer and 0 as its changed bits.
        builder.composable(route, arguments ?: emptyList()) { entry -> body.invoke(this, entry, currentComposer, 0) }
    }

    /** The back button's material icon. */
    fun E(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
