/*
 * A top-level generic sans-serif family, the same value as AppFonts.display.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily

val DisplayFontFamily: FontFamily = FontFamily.SansSerif
