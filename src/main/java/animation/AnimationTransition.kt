package animation

/** animation-core's Transition as a seekable state drives it, the same class as [TransitionDriver] (its stand-in). */
typealias AnimationTransition = TransitionDriver
