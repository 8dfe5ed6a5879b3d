package app.player3

import androidx.compose.ui.graphics.Color

/** Background of chips and tiles. */
val TileBg = Color(0xFF1A1D24)
