package gestures

/** Stand-in for a compose foundation scroll/drag node's target (internal in the library). */
class DragTarget
