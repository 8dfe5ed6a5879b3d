package gestures

import kotlin.coroutines.Continuation

/** Stand-in for compose foundation's drag session of a scrolling node (internal in the library). */
class DragSession {
    var handler: Any? = null

    fun awaitDrag(block: Any?, callback: Any?, continuation: Continuation<*>): Any? = Unit
}
