package app.guide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.Section
import app.model.SidebarCategory
import app.theme.IconTint
import app.theme.TextSecondary
import com.melrelin.app.R
import com.melrelin.app.core.data.Category

/**
 * Lays out the store screen in one of two modes chosen by isLoading. When true, it shows a top
 * bar, then a category sidebar beside the rails slot, and isFooterFocused doubles as the sidebar's
 * expanded flag. Otherwise it shows a category row above either the category grid or, once a
 * category is clicked, a back row over the rails slot. A saveable flag tracks which of the two is
 * showing, and both system back and the back row clear it.
 */
@Composable
internal fun StoreScreen(
    isLoading: Boolean,
    listH: Dp,
    onPlusClick: (Section) -> Unit,
    onSecondary: () -> Unit,
    onRetry: () -> Unit,
    viewModel: GuideViewModel,
    categories: ArrayList<SidebarCategory>,
    cardSelectedIndex: Int,
    listState: MutableState<GuideUiState>,
    isFooterFocused: MutableState<Boolean>,
    isHero: (Int) -> Unit,
    isRailsIntroduced: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        if (isLoading) {
            StoreTopBar(
                Section.AOVIVO,
                onPlusClick,
                Modifier.padding(horizontal = listH, vertical = 12.dp),
                onSecondary,
                onRetry,
            )
            Row(modifier = Modifier.fillMaxSize()) {
                // Reading the caller's state here makes the Row recompose whenever the sidebar is
                // toggled.
                val sidebarExpanded = isFooterFocused.value
                // Keyed on the state object, so the same toggle lambda is reused across
                // recompositions instead of a new one reaching CategorySidebar each time.
                val onToggleSidebar = remember(isFooterFocused) {
                    { isFooterFocused.value = !isFooterFocused.value }
                }
                CategorySidebar(categories, cardSelectedIndex, sidebarExpanded, onToggleSidebar, isHero, null)
                // The rails slot takes all the width the sidebar leaves.
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    isRailsIntroduced()
                }
            }
        } else {
            // Whether the category content replaces the store grid
            val isCategoryOpen = rememberSaveable { mutableStateOf(false) }

            // Back is handled here only while a category is open; with the grid showing, it falls
            // through to the next handler.
            BackHandler(enabled = isCategoryOpen.value) { isCategoryOpen.value = false }

            // selectCategory runs before the open flag is set, both within the same click.
            val onCategoryClick: (Category) -> Unit = remember(viewModel, isCategoryOpen) {
                { category: Category ->
                    viewModel.selectCategory(category.categoryId)
                    isCategoryOpen.value = true
                }
            }

            if (categories.isNotEmpty()) {
                // The row highlights cardSelectedIndex only while a category is open, and -1 marks
                // no highlight. For example, index 2 shows as selected only after a click has
                // opened a category.
                val selectedIdx = if (isCategoryOpen.value) cardSelectedIndex else -1
                // The clicked index is looked up in listState.value.categories at click time, not
                // in the categories drawn by the row. The two lists must therefore match in order
                // and length, because an index past the end of the state list throws.
                val onCategoryIndexClick: (Int) -> Unit = remember(listState, onCategoryClick) {
                    { index: Int -> onCategoryClick(listState.value.categories[index]) }
                }
                ChannelCategoryRow(
                    categories,
                    selectedIdx,
                    onCategoryIndexClick,
                    Modifier.padding(top = 8.dp, bottom = 4.dp),
                )
            }

            // Closed: the grid of the state's categories takes the remaining height through
            // weight(1f).
            if (!isCategoryOpen.value) {
                StoreMessage(
                    listState.value.categories,
                    listH,
                    onCategoryClick,
                    Modifier.weight(1f).fillMaxSize()
                )
            } else {
                Column(modifier = Modifier.weight(1f).fillMaxSize()) {
                    // The back row clears the flag just as the back handler does, returning to the
                    // grid.
                    Row(
                        modifier = Modifier
                            .clickable { isCategoryOpen.value = false }
                            .padding(start = listH, top = 6.dp, end = listH, bottom = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = IconTint,
                        )
                        Text(
                            text = stringResource(R.string.store_categories),
                            color = TextSecondary,
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                    // weight(1f) gives the rails slot whatever height the back row leaves.
                    Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                        isRailsIntroduced()
                    }
                }
            }
        }
    }
}
