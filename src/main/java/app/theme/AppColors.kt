package app.theme

import androidx.compose.ui.graphics.Color

/** The app's colours under the names the guide screens use. */
object AppColors {
    val accent = Color(0xFF4F8CFF)
    val textPrimary = Color(0xFFF2F2F7)
    val textSecondary = Color(0xFFB4B8C2)
    val textTertiary = Color(0xFF7E838E)

    /** Text and icons drawn on buttons. */
    val content = Color(0xFFF2F2F7)
}
