package app.ui.graphics

import androidx.compose.ui.Modifier

/** androidx.compose.ui.Modifier. */
typealias s_2 = Modifier

/** Modifier.then(other). */
fun Modifier.k(other: Modifier): Modifier = then(other)
