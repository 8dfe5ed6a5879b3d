/*
 * Builds a lazy-list item that stacks a section title, resolved from the UI state's title
 * resource, above the settings section. Every setting value, the item size callback and the view
 * model pass straight through to that section.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.animation.ItemSize
import app.ui.SectionTitle
import app.store2.SettingsSection
import app.util.DurationUtil
import com.melrelin.app.core.data.VideoQuality

fun playerSettingsItem(
    uiState: SettingsUiState,
    actions: SettingsActions,
    quality: VideoQuality,
    autoplay: Boolean,
    subtitles: Boolean,
    reduceMotion: Boolean,
    callback: ItemSize,
    viewModel: PlayerSettingsViewModel,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = v.i_2.g(12),
        horizontalAlignment = a1.b_2.v,
    ) {
        SectionTitle(DurationUtil.resolveString(uiState.titleRes))
        SettingsSection(uiState, actions, quality, autoplay, subtitles, reduceMotion, callback, viewModel)
    }
}
