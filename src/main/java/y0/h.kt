@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y0

import androidx.collection.ScatterSet
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.StateObject

/** GlobalSnapshot.modified (internal) under another name. */
internal val GlobalSnapshot.h: ScatterSet<StateObject>? get() = modified

/** ScatterSet.isNotEmpty() under another name. */
fun ScatterSet<*>.h(): Boolean = isNotEmpty()
