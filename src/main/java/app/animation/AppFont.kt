/*
 * The app's font family, which is the platform's default sans-serif.
 */
package app.animation

import androidx.compose.ui.text.font.FontFamily

val AppFont: FontFamily = FontFamily.SansSerif
