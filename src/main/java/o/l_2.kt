package o

typealias l_2 = androidx.compose.animation.AnimatedContentTransitionScope<*>
