package o

typealias h_2 = androidx.compose.animation.AnimatedContentScope
