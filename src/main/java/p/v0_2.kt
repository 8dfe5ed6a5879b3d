package p

/** animation-core's SeekableTransitionState, the same class as animation.SeekableState (its stand-in). */
typealias v0_2 = animation.SeekableState
