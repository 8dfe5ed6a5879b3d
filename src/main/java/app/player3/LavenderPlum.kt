package app.player3

import androidx.compose.ui.graphics.Color

/** Accent text of a selected chip. */
val LavenderPlum = Color(0xFFB9A6FF)
