package v

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** androidx.compose.foundation.layout.WindowInsetsPadding_androidKt. */
object c_2 {
    /** Modifier.safeDrawingPadding(): keeps content clear of the system bars, cutouts and keyboard. */
    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.safeDrawingPadding()
}
