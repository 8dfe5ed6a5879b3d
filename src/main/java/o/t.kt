package o

typealias t = androidx.compose.animation.AnimatedVisibilityScope
