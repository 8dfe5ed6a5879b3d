package callbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A destination's content in source form, as navigation-compose runs it. */
typealias RouteContent = @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit
