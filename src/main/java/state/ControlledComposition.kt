package state

import androidx.compose.runtime.ControlledComposition

/** ControlledComposition.invalidateAll(). */
fun ControlledComposition.invalidate() = invalidateAll()
