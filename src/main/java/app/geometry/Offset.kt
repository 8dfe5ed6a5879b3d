@file:JvmName("Offsets")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.geometry

import androidx.compose.ui.geometry.Offset

/** Offset.packedValue for the Java callers, which cannot reach the value class's field. */
fun packedValue(offset: Any?): Long = (offset as Offset).packedValue
