package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Shape
import app.theme.AppColors

/** A faint accent fill behind the element, in [shape]. */
fun Modifier.highlightBackground(shape: Shape): Modifier =
    background(AppColors.accent.copy(alpha = 0.16f), shape)
