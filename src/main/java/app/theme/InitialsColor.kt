package app.theme

import androidx.compose.ui.graphics.Color

/** The title initials shown under a poster while it loads. */
val InitialsColor = Color(0x80F2F2F7)
