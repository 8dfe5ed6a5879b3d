/*
 * Builds the live guide from a GuideViewModel by mirroring its state flow into a MutableState and
 * keeping a minute clock. Both, plus a saved list position, go to one list composable that fills
 * the phone screen or sits inside StoreScreen. Category picks go back to the view model by index.
 * Two small composables render the list's status and error texts.
 */
package app.guide

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.Section
import app.model.SidebarCategory
import app.theme.AppColors
import app.theme.LocalIsTv
import favorites.FavoritesContentLambda
import kotlinx.coroutines.delay

/**
 * The live guide: [StoreScreen] (TV: top bar, category sidebar and the channel list; phone: the
 * category chips and grid, then one category's channels) around the channel list of
 * [FavoritesContentLambda] (mode 1). On a phone, until there are categories to pick, the list
 * itself (loading, error with retry, or all channels) fills the screen. Choosing a channel hands
 * its stream id to [onPlayChannel]; the top bar's sections go to [onSection].
 */
@Composable
fun GuideScreen(
    onPlayChannel: (Int?) -> Unit,
    onSection: (Section) -> Unit,
    onSearch: () -> Unit,
    onSettings: () -> Unit,
    viewModel: GuideViewModel = viewModel(),
) {
    val context = LocalContext.current
    // Rate-limit notices come as toast texts.
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so collection starts once per view model and stops when the
        // screen leaves composition.
        viewModel.loadEvents.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // The layout's pieces read the state as a MutableState.
    val listState = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    // Seeded with the current value so the first frame has data; the collector then replaces it on
    // each new state, recomposing whatever reads it.
    LaunchedEffect(viewModel) { viewModel.uiState.collect { listState.value = it } }
    // The clock that now/next, the banner and the ruler read; it moves on every minute.
    val clock = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on the remembered clock, so one loop runs for the screen's lifetime; ticks come 60 s
    // apart from first composition, not on wall-clock minute boundaries.
    LaunchedEffect(clock) {
        while (true) {
            delay(60_000)
            clock.longValue = System.currentTimeMillis()
        }
    }
    // Highlighted row index, kept across recreation; focused rows write it.
    val position = rememberSaveable { mutableIntStateOf(0) }
    val sidebarExpanded = rememberSaveable { mutableStateOf(true) }
    val isTv = LocalIsTv.current
    val padding = if (isTv) 48.dp else 16.dp
    val state = listState.value
    // Labels pair with categories by index, so categoryLabels must be at least as long as
    // categories.
    val categories = ArrayList(state.categories.mapIndexed { i, c -> SidebarCategory(c.categoryId, state.categoryLabels[i]) })
    // -1 when the selection is null (all channels) or no longer among the categories.
    val selected = state.categories.indexOfFirst { it.categoryId == state.selectedCategoryId }
    // Keyed on view model, TV mode and callback only: listState, position and clock go in as state
    // holders, so new values reach the list without rebuilding it.
    val list = remember(viewModel, isTv, onPlayChannel) {
        FavoritesContentLambda(isTv, padding.value, if (isTv) 24f else 12f, viewModel, { id -> onPlayChannel(id as Int?) }, listState, position, clock)
    }
    @Suppress("UNCHECKED_CAST")
    val content = list as @Composable () -> Unit
    Box(Modifier.fillMaxSize().background(Color(0xFF0A0A0C))) {
        // On TV, StoreScreen is used even before any category exists.
        if (!isTv && categories.isEmpty()) {
            Column(Modifier.fillMaxSize().statusBarsPadding()) { content() }
        } else {
            StoreScreen(
                isTv, padding, onSection, onSearch, onSettings, viewModel, categories, selected, listState, sidebarExpanded,
                { index -> viewModel.selectCategory(state.categories[index].categoryId) },
                content,
            )
        }
    }
}

/** A status text of the guide list (loading, empty, error). */
@Composable
internal fun GuideMessage(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        color = AppColors.textSecondary,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/** The guide list's error: the message and a retry button. */
@Composable
internal fun GuideError(message: String, onRetry: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        GuideMessage(message)
        TextButton(onClick = onRetry) { RetryButtonLabel() }
    }
}
