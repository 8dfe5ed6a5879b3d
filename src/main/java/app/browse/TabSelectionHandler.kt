/*
 * Routes a chosen tab section to the matching one of five callbacks, calling exactly that one for
 * each invocation.
 */
package app.browse

import app.browse.TabSection as Section

/**
 * Callers must pass the callbacks in constructor order: home, search, library, settings, profile.
 * Swapping two lambdas of the same type compiles but sends taps to the wrong tab.
 */
private class TabSelectionHandler(
    private val onHomeTab: () -> Unit,
    private val onSearchTab: () -> Unit,
    private val onLibraryTab: () -> Unit,
    private val onSettingsTab: () -> Unit,
    private val onProfileTab: () -> Unit,
) : (Section) -> Unit {
    override fun invoke(tab: Section) {
        when (tab) {
            Section.HOME -> {
                onHomeTab()
            }

            Section.SEARCH -> {
                onSearchTab()
            }

            Section.LIBRARY -> {
                onLibraryTab()
            }

            Section.SETTINGS -> {
                onSettingsTab()
            }

            Section.PROFILE -> {
                onProfileTab()
            }
        }
    }
}
