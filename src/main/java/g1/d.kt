package g1

import androidx.compose.ui.geometry.Rect

/** Rect.intersect(other) under another name. */
fun Rect.d(other: Rect): Rect = intersect(other)
