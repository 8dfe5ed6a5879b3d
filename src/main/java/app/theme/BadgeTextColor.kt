package app.theme

import androidx.compose.ui.graphics.Color

/** Text of a badge drawn over a card. */
val BadgeTextColor = Color(0xFFF2F2F7)
