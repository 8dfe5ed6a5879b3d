package p

import animation.SeekableState

/**
 * Stand-in for animation-core's SeekableTransitionStateTotalDurationChanged lambda (private in
 * the library): a changed read makes the seekable state recalculate its total duration.
 */
object f1_2 {
    val m: (Any) -> Unit = { (it as SeekableState).g() }
}
