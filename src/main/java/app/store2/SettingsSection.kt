/*
 * Composes the player settings column: three DescribedSwitchRow entries, a label, then a row of
 * quality chips. Each switch negates the value it was given and launches UpdateSettingAction in
 * the view model's scope, so the write outlives this composition. The new value comes back through
 * this function's parameters. Quality chips call actions.onQuality with their option, and the chip
 * for the current quality is filled with the accent colour. itemSize affects only the chips'
 * height.
 */
package app.store2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.animation.ItemSize
import app.model.ValueCallbackAction
import app.settings.ui.PlayerSettingsViewModel
import app.settings.ui.SettingsActions
import app.settings.ui.SettingsUiState
import app.settings.ui.UpdateSettingAction
import app.theme.AppColors
import com.melrelin.app.R
import com.melrelin.app.core.data.VideoQuality
import kotlinx.coroutines.launch

/**
 * The player settings: autoplay, subtitles and reduce motion switches, then the quality choice.
 * Each switch writes through the view model (UpdateSettingAction kind 0 autoplay, 1 reduce motion,
 * 2 subtitles); a quality goes to actions.onQuality.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsSection(
    uiState: SettingsUiState,
    actions: SettingsActions,
    quality: VideoQuality,
    autoplay: Boolean,
    subtitles: Boolean,
    reduceMotion: Boolean,
    itemSize: ItemSize,
    viewModel: PlayerSettingsViewModel,
) {
    // Large items get 64dp chips and all others get 56dp.
    val rowHeight = if (itemSize.isLarge()) 64.dp else 56.dp
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The toggle sends !autoplay, the opposite of the value shown, with kind 0. The switch
        // moves only after a new autoplay value arrives.
        DescribedSwitchRow("Reproduzir o próximo episódio", "Começa o episódio seguinte ao terminar", autoplay, {
            viewModel.viewModelScope.launch(block = UpdateSettingAction(viewModel, !autoplay, 0))
        }, currentComposer, 0)
        // Subtitles use kind 2 and reduce motion uses kind 1, so the on-screen order does not
        // follow the kind numbers.
        DescribedSwitchRow("Legendas", "Mostra legendas quando o título tiver", subtitles, {
            viewModel.viewModelScope.launch(block = UpdateSettingAction(viewModel, !subtitles, 2))
        }, currentComposer, 0)
        DescribedSwitchRow("Reduzir animações", "Menos movimento na interface", reduceMotion, {
            viewModel.viewModelScope.launch(block = UpdateSettingAction(viewModel, !reduceMotion, 1))
        }, currentComposer, 0)
        Text(
            text = "Qualidade do vídeo",
            color = AppColors.textSecondary,
            style = MaterialTheme.typography.labelLarge,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // One chip is drawn per VideoQuality entry, in declaration order. The when below is an
            // exhaustive expression, so a new entry will not compile until it has a label.
            for (option in VideoQuality.entries) {
                val selected = option == quality
                // A new ValueCallbackAction, carrying 7, onQuality and this option, is built on
                // each composition and used as the chip's click handler.
                Surface(
                    onClick = ValueCallbackAction(7, actions.onQuality, option) as () -> Unit,
                    modifier = Modifier.height(rowHeight),
                    shape = RoundedCornerShape(12.dp),
                    color = if (selected) AppColors.accent else AppColors.surface,
                    border = BorderStroke(1.dp, AppColors.buttonBorder),
                ) {
                    Row(Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(
                                when (option) {
                                    VideoQuality.AUTO -> R.string.quality_auto
                                    VideoQuality.HD -> R.string.quality_hd
                                    VideoQuality.UHD -> R.string.quality_uhd
                                },
                            ),
                            color = AppColors.textPrimary,
                        )
                    }
                }
            }
        }
    }
}
