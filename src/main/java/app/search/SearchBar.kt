/*
 * Lays out the search screen in one of two arrangements, chosen by expanded. Both read the same
 * queryState and send edits back to SearchViewModel. When collapsed, keypad input goes through
 * append and backspace. When expanded, the text field replaces the whole query through setQuery.
 * Both arrangements render SearchResults from the same state and pass enabled as its loading flag.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.AnimationSpacing
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream
import app.ui.tv.TvIconButton as IconActionButton
import com.melrelin.app.core.data.StoreItem
import v.c_2

/**
 * Search screen body. Collapsed, the on-screen [SearchScreen] keypad sits beside the results;
 * when [expanded], a back button and a text field sit above them.
 */
@Composable
fun SearchContent(
    expanded: Boolean,
    viewModel: SearchViewModel,
    onBack: () -> Unit,
    enabled: Boolean,
    onTitleClick: (StoreItem) -> Unit,
    onChannelClick: (LiveStream) -> Unit,
    queryState: State<SearchUiState>
) {
    if (!expanded) {
        Row(c_2.f(Modifier.fillMaxSize())) {
            // Each keypad press changes the query by one step, and every step runs a full search
            // through setQuery.
            SearchScreen(
                query = queryState.value.query,
                onChange = viewModel::append,
                onBackspace = viewModel::backspace,
                onBack = onBack
            )
            // weight(1f) gives the results whatever width the keypad leaves in the row.
            SearchResults(
                state = queryState.value,
                loading = enabled,
                onOpenTitle = onTitleClick,
                onChannelClick = onChannelClick,
                modifier = Modifier.weight(1f)
            )
        }
    } else {
        Column(c_2.f(Modifier.fillMaxSize()).padding(AnimationSpacing.screenPadding)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back button calls onBack, the same callback the keypad screen receives when
                // collapsed.
                IconActionButton(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    stringResource(R.string.action_back),
                    onBack,
                    size = 44.dp
                )
                // Each text change passes the whole new string, so setQuery stores it and cancels
                // any search still running for the previous text.
                SearchBar(
                    query = queryState.value.query,
                    onQueryChange = viewModel::setQuery,
                    modifier = Modifier.weight(1f)
                )
            }
            Spacer(Modifier.height(16.dp))
            // The results fill the rest of the column below the search row.
            SearchResults(
                state = queryState.value,
                loading = enabled,
                onOpenTitle = onTitleClick,
                onChannelClick = onChannelClick,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
