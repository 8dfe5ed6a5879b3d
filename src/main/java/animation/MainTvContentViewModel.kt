package animation

/** animation-core's SeekableTransitionState, the same class as [SeekableState] (its stand-in). */
typealias MainTvContentViewModel = SeekableState
