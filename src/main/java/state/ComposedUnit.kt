package state

import androidx.compose.runtime.ControlledComposition

/** androidx.compose.runtime.ControlledComposition under another name. */
typealias ComposedUnit = ControlledComposition

/** ControlledComposition.invalidateAll(). */
fun ControlledComposition.invalidate() = invalidateAll()
