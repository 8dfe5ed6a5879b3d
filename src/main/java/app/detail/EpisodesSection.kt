/*
 * Shows a series' season chips, an episode search field and the matching episodes of one season.
 * The outer function runs the content lambda with the caller's composer. The content keeps the
 * chosen season index and a picked flag, and passes chip taps to EpisodeClickHandler together with
 * the list state and a coroutine scope. Each episode goes through EpisodeItem, which builds the
 * label, title, saved position and click action and hands them to PlaybackAction in row or card
 * mode.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browse.EpisodeAction
import app.browse.EpisodeClickHandler
import app.browse.PlaybackAction
import app.player3.SeasonChips
import com.melrelin.app.R
import com.melrelin.app.core.data.Episode

/**
 * A series' seasons as chips, an episode query and the chosen season's episodes whose title holds
 * the query (trimmed, any case): cards in a row when wide, else rows. Until a season is picked,
 * the first season with a saved resume position is shown. Compiled form (…, composer, changed).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EpisodesSection(
    seasons: List<String?>,
    query: String,
    onQueryChange: (String) -> Unit,
    episodes: Map<String, List<Episode>>,
    seriesTitle: String,
    resume: Map<Int, Long>,
    wide: Boolean,
    onEpisodeClick: (Episode) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The lambda is cast to (Composer, Int) and called with 0; seriesTitle is not passed on to the
    // content.
    val content: @Composable () -> Unit = {
        EpisodesSectionContent(seasons, query, onQueryChange, episodes, resume, wide, onEpisodeClick)
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun EpisodesSectionContent(
    seasons: List<String?>,
    query: String,
    onQueryChange: (String) -> Unit,
    episodes: Map<String, List<Episode>>,
    resume: Map<Int, Long>,
    wide: Boolean,
    onEpisodeClick: (Episode) -> Unit,
) {
    // Keyed on seasons, so a new season list resets the index to 0 and the picked flag to false.
    val selected = remember(seasons) { mutableIntStateOf(0) }
    val picked = remember(seasons) { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Remembered so the same handler object is reused across recompositions while its four inputs
    // stay the same.
    val onSeason = remember(scope, selected, picked, listState) {
        EpisodeClickHandler(scope, selected, picked, listState, 1)
    }
    // Resume keys are episode ids read as Int; a null or non-numeric id looks up null and counts
    // as 0. For seasons "1" and "2" with a saved position only in season 2, this gives 1; with no
    // saved positions it gives -1.
    val resumedSeason = seasons.indexOfFirst { season ->
        episodes[season].orEmpty().any { (resume[it.id?.toIntOrNull()] ?: 0L) > 0L }
    }
    // The resumed season is shown only until a chip is picked; when no season has a saved
    // position, selected is used, which starts at 0.
    val current = if (!picked.value && resumedSeason >= 0) resumedSeason else selected.intValue
    // getOrNull means an empty seasons list cannot throw; the null season then finds no episodes.
    val season = seasons.getOrNull(current)
    // The query is trimmed and lowercased once, so " Ep " matches "EPISODE 2", and a blank query
    // shows every episode.
    val needle = query.trim().lowercase()
    // A null title counts as empty, so it passes only when the query is blank.
    val shown = episodes[season].orEmpty().filter { needle.isEmpty() || it.title.orEmpty().lowercase().contains(needle) }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Null season names show as empty chip labels, and the highlighted chip is current rather
        // than selected.
        SeasonChips(seasons.map { it.orEmpty() }, current) { onSeason(it) }
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            singleLine = true,
            label = { Text(stringResource(R.string.detail_episode_search)) },
            modifier = Modifier.fillMaxWidth(),
        )
        if (wide) {
            // The wide layout is a lazy row of cards in mode 1, scrolled through listState.
            LazyRow(state = listState, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(shown) { episode -> EpisodeItem(episode, season, resume, onEpisodeClick, 1) }
            }
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The narrow layout composes every row at once, keyed by episode id so remembered
                // state follows the episode rather than its position when the filter changes.
                shown.forEach { episode -> key(episode.id) { EpisodeItem(episode, season, resume, onEpisodeClick, 0) } }
            }
        }
    }
}

/** One episode through PlaybackAction: mode 0 a row, 1 a card; a click hands it to onEpisodeClick. */
@Composable
private fun EpisodeItem(
    episode: Episode,
    season: String?,
    resume: Map<Int, Long>,
    onEpisodeClick: (Episode) -> Unit,
    mode: Int,
) {
    // Season "2" with episode 5 gives "T2:E5"; a missing episode number shows as 0, and a null
    // season as empty.
    val label = "T${season.orEmpty()}:E${episode.episodeNum ?: 0}"
    // A null or blank title falls back to the label.
    val title = episode.title?.takeIf { it.isNotBlank() } ?: label
    val position = resume[episode.id?.toIntOrNull()] ?: 0L
    // Remembered per episode and callback, so the click action is rebuilt only when one of them
    // changes.
    val onClick = remember(episode, onEpisodeClick) { EpisodeAction(onEpisodeClick, episode, mode) }
    // PlaybackAction gets the mode and a 0 argument, and the lambda it returns is called with the
    // current composer.
    PlaybackAction(episode, title, label, position, onClick, 0, mode).invoke(currentComposer, 0)
}
