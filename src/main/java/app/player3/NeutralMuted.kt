package app.player3

import androidx.compose.ui.graphics.Color

/** Muted text of an unselected chip. */
val NeutralMuted = Color(0xFF7E838E)
