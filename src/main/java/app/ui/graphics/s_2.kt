package app.ui.graphics

import androidx.compose.ui.Modifier

/** Modifier.then(other). */
fun Modifier.k(other: Modifier): Modifier = then(other)
