package app.player3

import androidx.compose.ui.graphics.Color

val NeutralMuted = Color(0xFFB4B8C2)
