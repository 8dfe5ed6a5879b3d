@file:Suppress("DEPRECATION")

package n2

import androidx.compose.ui.text.input.PlatformTextInputService

/** androidx.compose.ui.text.input.PlatformTextInputService. */
typealias v_2 = PlatformTextInputService

/** startInput(). */
fun PlatformTextInputService.c() = startInput()
