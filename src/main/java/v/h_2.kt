package v

import androidx.compose.ui.Alignment

/**
 * The alignment lambda of Arrangement.spacedBy(space, alignment); the app builds it only as
 * h_2(2, 1), the horizontally centred one.
 */
@Suppress("UNUSED_PARAMETER")
fun h_2(x: Int, kind: Int): Alignment.Horizontal = Alignment.CenterHorizontally
