package s

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.mutableStateOf

/**
 * Stand-in for compose foundation's DefaultDraggableState (private in the library): d = the
 * isDragging flag, c = its scroll mutex, b = its drag scope.
 */
class m_2(val b: Any?) {
    val d = mutableStateOf(false)
    val c = MutatorMutex()
}
