package navgraph

typealias NavGraphBuilder = androidx.compose.animation.AnimatedContentScope
