/*
 * When invoked, writes one boolean to the view model's settings repository and ignores the scope
 * it is passed.
 */
package app.settings.ui

import kotlinx.coroutines.CoroutineScope

class UpdateSettingAction(
    private val viewModel: PlayerSettingsViewModel,
    private val value: Boolean,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    // kind 0 writes autoplay, 1 reduce motion, any other kind subtitles.
    override suspend operator fun invoke(scope: CoroutineScope) {
        // An unexpected kind such as 5 falls to the else branch and writes subtitles.
        when (kind) {
            0 -> viewModel.settings.setAutoplay(value)
            1 -> viewModel.settings.setReduceMotion(value)
            else -> viewModel.settings.setSubtitles(value)
        }
    }
}
