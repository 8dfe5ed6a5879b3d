package app.ui.tv

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.theme.StreamColors

/** The accent glow drawn around a focused element. */
fun Modifier.focusGlow(shape: Shape): Modifier =
    shadow(16.dp, shape, clip = false, ambientColor = StreamColors.accent, spotColor = StreamColors.accent)
