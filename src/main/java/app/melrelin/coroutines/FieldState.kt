@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.melrelin.coroutines

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.ui.text.font.FontFamily

/** foundation's LegacyTextFieldState (internal) under another name. */
internal typealias FieldState = LegacyTextFieldState

/** LegacyTextFieldState.textDelegate: the style, density and font resolver that text is measured with. */
internal val LegacyTextFieldState.measureInputs: TextDelegate
    get() = textDelegate

/** TextDelegate.fontFamilyResolver. */
internal val TextDelegate.fontResolver: FontFamily.Resolver
    get() = fontFamilyResolver
