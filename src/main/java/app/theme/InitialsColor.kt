package app.theme

import androidx.compose.ui.graphics.Color

val InitialsColor = Color(0xFF8E8E93)
