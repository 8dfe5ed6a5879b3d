package h1

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.LinearGradient (a Brush). */
typealias f0_2 = Brush

/** LinearGradient(colors, stops, start, end): a linear gradient brush from [start] to [end]. */
fun f0_2(colors: List<Color>, stops: List<Float>?, start: Offset, end: Offset): Brush =
    if (stops == null) Brush.linearGradient(colors, start, end)
    else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = start, end = end)
