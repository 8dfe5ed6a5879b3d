/*
 * Builds the settings list: a back button, the player settings block, and an account section with
 * two rows. Both rows send events through one remembered SettingsActions. CLEAR_PLAYBACK_DATA only
 * opens a confirm dialog driven by confirmClear. LOG_OUT launches ClearUserDataAction in
 * viewModelScope. onLoggedOut is called from the collection of the view model's events, not from
 * the tap itself. The compiled entry wraps the composable so the navigation graph can call it with
 * its own composer.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.animation.LocalItemSize
import app.model.ValueCallbackAction
import app.settings.ui.ClearUserDataAction
import app.settings.ui.PlayerSettingsViewModel
import app.settings.ui.SettingsActions
import app.settings.ui.SettingsEvent
import app.settings.ui.SettingsUiState
import app.settings.ui.playerSettingsItem
import app.store2.SettingsItem
import app.theme.AppColors
import app.ui.SectionTitle
import com.melrelin.app.R
import kotlinx.coroutines.launch

/**
 * Compiled form called by the navigation graph with an explicit composer; a null modifier takes
 * the default.
 */
fun SettingsScreen(onBack: () -> Any?, onLoggedOut: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
    // The wrappers adapt the caller's Any?-returning callbacks to Unit. A null modifier becomes
    // the empty Modifier.
    val content: @Composable () -> Unit = {
        SettingsScreen({ onBack() }, { onLoggedOut() }, modifier ?: Modifier)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Player settings, then the account: clear playback data (after a confirm dialog) and log out.
 * onLoggedOut runs when the view model signals that the session was cleared.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onLoggedOut: () -> Unit,
    modifier: Modifier = Modifier,
    settingsViewModel: PlayerSettingsViewModel = viewModel(),
) {
    // Each setting is collected as compose State, so a change in the view model recomposes the
    // screen with the new value passed to playerSettingsItem.
    val quality by settingsViewModel.qualityState.collectAsState()
    val autoplay by settingsViewModel.autoplayState.collectAsState()
    val subtitles by settingsViewModel.subtitlesState.collectAsState()
    val reduceMotion by settingsViewModel.reduceMotionState.collectAsState()
    val itemSize = LocalItemSize.current
    // Remembered across recompositions. True shows the dialog below, and onDismissRequest and
    // Cancel both set it back to false.
    val confirmClear = remember { mutableStateOf(false) }
    // Keyed on the view model, so collection starts once per instance. Every emitted event,
    // whatever its value, calls onLoggedOut. Collection is cancelled when the screen leaves
    // composition.
    LaunchedEffect(settingsViewModel) {
        settingsViewModel.events.collect { onLoggedOut() }
    }
    // Remembered per view model, so recompositions reuse the same actions. The lambdas capture the
    // remembered confirmClear and therefore write to the live state.
    val actions = remember(settingsViewModel) {
        SettingsActions(
            onQuality = { value ->
                settingsViewModel.viewModelScope.launch { settingsViewModel.settings.setQuality(value) }
            },
            onEvent = { event ->
                when (event) {
                    // Nothing is cleared here; this branch only raises the confirm dialog.
                    SettingsEvent.CLEAR_PLAYBACK_DATA -> confirmClear.value = true
                    // Runs in viewModelScope, so the work is tied to the view model rather than to
                    // this composition.
                    SettingsEvent.LOG_OUT ->
                        settingsViewModel.viewModelScope.launch(block = ClearUserDataAction(settingsViewModel, 1))
                }
            },
        )
    }
    // background comes before systemBarsPadding, so the dark colour fills the area behind the
    // system bars while the items are inset.
    LazyColumn(
        modifier = modifier.fillMaxSize().background(Color(0xFF0A0A0C)).systemBarsPadding(),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.action_back),
                    tint = AppColors.textPrimary,
                )
            }
        }
        // The player settings rows receive the title string id, the shared actions and the four
        // collected values.
        item(
            content = playerSettingsItem(
                SettingsUiState(R.string.settings_title),
                actions,
                quality,
                autoplay,
                subtitles,
                reduceMotion,
                itemSize,
                settingsViewModel,
            ),
        )
        item {
            SectionTitle("Conta")
        }
        item {
            // The click is a ValueCallbackAction built from actions.onEvent and
            // CLEAR_PLAYBACK_DATA, cast to a no-argument callback.
            SettingsItem(Icons.Filled.DeleteSweep, "Limpar dados de reprodução", "Posições salvas e histórico desta conta", true, ValueCallbackAction(6, actions.onEvent, SettingsEvent.CLEAR_PLAYBACK_DATA) as () -> Unit)
        }
        item {
            // Built the same way, with LOG_OUT as the event.
            SettingsItem(Icons.AutoMirrored.Filled.Logout, "Sair da conta", "Volta para a tela de entrada", true, ValueCallbackAction(6, actions.onEvent, SettingsEvent.LOG_OUT) as () -> Unit)
        }
    }
    // Shown only while confirmClear is true.
    if (confirmClear.value) {
        AlertDialog(
            onDismissRequest = { confirmClear.value = false },
            confirmButton = {
                TextButton(onClick = ValueCallbackAction(8, settingsViewModel, confirmClear) as () -> Unit) {
                    Text("Limpar")
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmClear.value = false }) { Text("Cancelar") }
            },
            title = { Text("Limpar dados de reprodução?") },
            text = { Text("As posições salvas e o histórico desta conta serão apagados.") },
        )
    }
}
