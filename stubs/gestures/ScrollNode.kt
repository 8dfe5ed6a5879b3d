package gestures

/** Stand-in for compose foundation's scrolling node (internal in the library). */
class ScrollNode {
    companion object {
        fun resolveHandler(node: ScrollNode, target: DragTarget): Any? = null
    }
}
