package app.player3

import androidx.compose.ui.graphics.Color

val LavenderPlum = Color(0xFF4F8CFF)
