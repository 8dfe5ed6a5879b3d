package app.settings.ui

import androidx.annotation.StringRes

/** A settings section: the string resource of its title. */
data class SettingsUiState(
    @StringRes val titleRes: Int,
)
