package app.settings.ui

import com.melrelin.app.core.data.VideoQuality

/** Callbacks of the settings section: the quality choice and the account events. */
class SettingsActions(
    val onQuality: (VideoQuality) -> Unit,
    val onEvent: (SettingsEvent) -> Unit,
)
