/*
 * Renders one pill-shaped chip per video quality and highlights the one that matches the stored
 * setting. Tapping a chip saves that quality and then notifies the caller.
 */
package app.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.di.ServiceLocator
import app.home.qualityLabelLambda
import app.theme.TextPrimary
import com.melrelin.app.core.data.VideoQuality
import kotlinx.coroutines.launch

/** The player quality setting as three chips; picking one saves it, then calls [onClick]. */
@Composable
fun QualityToggle(compact: Boolean, onClick: () -> Unit) {
    val context = LocalContext.current
    // Keyed on context, so the repository lookup repeats only when the context changes, not on
    // every recomposition.
    val settings = remember(context) { ServiceLocator.settingsRepository(context) }
    // AUTO is shown as selected until the settings flow emits the stored value, so the highlight
    // can change after the first frame.
    val quality = settings.quality.collectAsState(initial = VideoQuality.AUTO)
    val scope = rememberCoroutineScope()
    // compact only changes the gap between chips, from 12 dp to 8 dp.
    Row(horizontalArrangement = Arrangement.spacedBy(if (compact) 8.dp else 12.dp)) {
        // One chip per VideoQuality entry, in declaration order.
        for (option in VideoQuality.entries) {
            val selected = option == quality.value
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(if (selected) TextPrimary else Color(0xD10C0E13))
                    .clickable {
                        // The save runs in a scope tied to this composable, so leaving the screen
                        // cancels it; onClick runs only after setQuality returns, so a failed save
                        // never reaches onClick.
                        scope.launch {
                            settings.setQuality(option)
                            onClick()
                        }
                    },
            ) {
                // qualityLabelLambda returns the chip's content, which is invoked at once with
                // this option and its selected flag.
                qualityLabelLambda(option, selected)()
            }
        }
    }
}
