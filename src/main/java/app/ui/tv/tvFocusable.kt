package app.ui.tv

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties

/** Lets D-pad focus land on this element's clickable content. */
fun Modifier.tvFocusable(): Modifier = focusProperties { canFocus = true }
