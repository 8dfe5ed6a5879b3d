/*
 * Assembles the home lazy list in a fixed order: header, optional search button, featured row,
 * then content sections. The featured row and quality item are always added. Other sections are
 * added only when their list has entries. The emptiness checks read the state when the builder
 * runs, while each item lambda reads it again when it composes.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.sections.headerSection
import app.sections.newReleasesSection
import app.sections.popularSection
import app.sections.recommendedSection
import app.sections.trendingSection
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** Builds the home list; sections without items are left out. */
internal fun storeListBuilder(
    compact: Boolean,
    onKindSelect: (StoreKind) -> Unit,
    onSearch: () -> Unit,
    onOpenSettings: () -> Unit,
    focusRequester: FocusRequester,
    onSelect: (StoreItem) -> Unit,
    onShowAll: () -> Unit,
    state: State<HomeUiState>,
    viewModel: BrowseViewModel,
): LazyListScope.() -> Unit = {
    item(content = headerSection(onKindSelect, onSearch, onOpenSettings))
    if (!compact) {
        // The search button gets its own item only in non-compact mode. The header receives
        // onSearch in both modes.
        item(content = itemContentLambda(onSearch))
    }
    item(content = storeRowItem(compact, focusRequester, onSelect, onShowAll, state))
    if (state.value.continueWatching.isNotEmpty()) {
        // This check runs at build time. If the list later empties, the builder must run again to
        // drop the item.
        item(content = continueWatchingItem(compact, onSelect, viewModel, state))
    }
    if (state.value.trending.isNotEmpty()) {
        item(content = trendingSection(compact, onSelect, state))
    }
    if (state.value.newReleases.isNotEmpty()) {
        // newReleasesSection takes state as its first argument, unlike the sections around it.
        item(content = newReleasesSection(state, compact, onSelect))
    }
    item(content = qualityItem(compact, onShowAll))
    if (state.value.popular.isNotEmpty()) {
        item(content = popularSection(compact, onSelect, state))
    }
    if (state.value.recommended.isNotEmpty()) {
        item(content = recommendedSection(compact, onSelect, state))
    }
}
