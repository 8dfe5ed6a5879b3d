package app.player3

import androidx.compose.ui.graphics.Color

val TileBg = Color(0xFF15171C)
