package app.melrelin.coroutines

/** Stand-in for a compose foundation scroll/drag node lambda (private in the library). */
class ScrollBlock(val node: Any?, val job: kotlinx.coroutines.Job, val scope: Any?, val kind: Int)
