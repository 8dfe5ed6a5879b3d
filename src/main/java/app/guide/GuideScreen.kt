package app.guide

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import com.melrelin.app.R
import guide.EmptyMarker

/**
 * The live guide: title, category chips, then the channels of the selected category with their
 * now/next programmes. Loading, error (with retry) and an empty category each replace the list.
 * Choosing a channel hands its stream id to [onPlayChannel].
 */
@Composable
fun GuideScreen(
    onPlayChannel: (Int?) -> Unit,
    viewModel: GuideViewModel = viewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Rate-limit notices come as toast texts.
    LaunchedEffect(viewModel) {
        viewModel.loadEvents.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    Column(Modifier.fillMaxSize().background(Color(0xFF0A0A0C)).statusBarsPadding()) {
        Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) { GuideHeaderContent() }
        if (state.categories.isNotEmpty()) {
            val selected = state.categories.indexOfFirst { it.categoryId == state.selectedCategoryId }
            ChannelCategoryRow(
                state.categoryLabels,
                selected,
                { index -> viewModel.selectCategory(state.categories[index].categoryId) },
                Modifier.padding(bottom = 8.dp),
            )
        }
        when (val status = state.channels) {
            EmptyMarker -> GuideMessage(stringResource(R.string.loading))
            is ErrorState -> Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                GuideMessage(status.message)
                TextButton(onClick = RateLimitAction(viewModel, 0)) { RetryButtonLabel() }
            }
            is LoadedState ->
                if (status.channels.isEmpty()) {
                    GuideMessage(stringResource(R.string.guide_no_channels))
                } else {
                    // Now and next are worked out for the moment the list is composed.
                    val time = System.currentTimeMillis()
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(status.channels) { stream ->
                            val id = stream.streamId
                            // A row's short EPG is fetched when the row is first shown.
                            if (id != null) LaunchedEffect(id) { viewModel.loadPage(id, false) }
                            Box(Modifier.clickable { onPlayChannel(id) }) {
                                ChannelRowContent(stream, id?.let { state.epg[it] } ?: ChannelSource.Unavailable, time)
                            }
                        }
                    }
                }
        }
    }
}

@Composable
private fun GuideMessage(text: String) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        color = AppColors.textSecondary,
        style = MaterialTheme.typography.bodyLarge,
    )
}
