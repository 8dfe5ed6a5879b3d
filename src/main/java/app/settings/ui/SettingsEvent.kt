/*
 * Lists the two account actions that the settings screen sends through SettingsActions.onEvent.
 */
package app.settings.ui

/** Account actions of the settings screen. */
enum class SettingsEvent {
    CLEAR_PLAYBACK_DATA,
    LOG_OUT,
}
