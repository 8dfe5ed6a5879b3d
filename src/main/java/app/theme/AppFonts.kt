/*
 * The platform resolves this generic family, so no font file is bundled.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily

/** Font families of the app: the display titles use the system sans-serif. */
object AppFonts {
    val display: FontFamily = FontFamily.SansSerif
}
