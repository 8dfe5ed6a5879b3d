/*
 * Wraps a home row so that it stays hidden until delayedFlagCoroutine sets the reveal flag, and
 * then fades it in.
 */
package app.rows

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.home.delayedFlagCoroutine

/** A home row that fades in shortly after the list appears, later the lower its [position]. */
@Composable
fun HomeSection(position: Int, content: @Composable () -> Unit) {
    // The flag is remembered, so a recomposition does not hide the row again, but a row that
    // leaves the composition starts hidden when it returns.
    val reveal = remember { mutableStateOf(false) }
    LaunchedEffect(Unit, block = delayedFlagCoroutine(position, reveal))
    AnimatedVisibility(visible = reveal.value, enter = fadeIn()) {
        content()
    }
}
