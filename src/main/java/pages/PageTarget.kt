package pages

/** The target state type of a SeekableTransitionState (a type parameter in the library). */
typealias PageTarget = Any
