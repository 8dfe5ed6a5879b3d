@file:Suppress("DEPRECATION")

package n2

import androidx.compose.ui.text.input.PlatformTextInputService

/** startInput(). */
fun PlatformTextInputService.c() = startInput()
