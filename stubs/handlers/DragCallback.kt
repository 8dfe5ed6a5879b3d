package handlers

/** Stand-in for a compose foundation drag lambda of a scrolling node (private in the library). */
class DragCallback(val node: Any?, val session: Any?, val target: Any?, val kind: Int)
