@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.compose.ui.input.pointer.PointerInputChange

/** PointerInputChange.position as its packed value (the Offset value class unboxed). */
val PointerInputChange.c: Long get() = position.packedValue
