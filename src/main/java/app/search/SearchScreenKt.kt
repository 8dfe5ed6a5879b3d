/*
 * Draws the search feature and picks its layout from LocalExpanded. In the expanded layout,
 * SearchScreen's on-screen keyboard sends each key's text to SearchViewModel.append and sends
 * backspace to SearchViewModel.backspace. SearchResults, beside the keyboard, renders the
 * SearchUiState that SearchRoute collects from the view model. Otherwise the whole screen goes to
 * SearchContent. The two plain functions at the end wrap SearchRoute and StoreItemRow in
 * composable lambdas and call them through the (Composer, Int) -> Unit function type with the
 * caller's composer.
 */
@file:JvmName("SearchScreenKt")

package app.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SpaceBar
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import app.ui.theme.LocalEnabled
import app.ui.theme.LocalExpanded
import app.ui.theme.StreamColors
import app.ui.theme.StreamDimens
import app.ui.tv.TvIconButton
import app.ui.tv.focusGlow
import app.ui.tv.focusScale
import app.ui.tv.tvFocusable
import androidx.compose.foundation.clickable
import app.components.PosterCard
import app.guide.StoreItemDetails

/**
 * Holds thirty-six one-character labels, A to Z then 0 to 9. SearchScreen cuts them into rows of
 * six, which gives six full rows.
 */
val alphanumericChars: List<String> = (('A'..'Z') + ('0'..'9')).map { it.toString() }

@Composable
fun LiveStreamItem(stream: LiveStream, onClick: () -> Unit) {
    // The same shape goes to the Surface and to focusScale, so the focus scaling uses the
    // surface's rounded corners.
    val shape = RoundedCornerShape(15.dp)
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .tvFocusable()
            .focusScale(shape = shape),
        shape = shape,
        color = StreamColors.surface,
        border = BorderStroke(1.dp, StreamColors.outline),
    ) {
        // Only stream.name is shown, so two channels with the same name look alike.
        Text(
            text = stream.name,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            color = StreamColors.textPrimary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
fun MessageText(text: String) {
    // Centers one line of muted text 80dp below the top. SearchResults uses it for the blank-query
    // hint and for the no-results message.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 80.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Text(
            text = text,
            color = StreamColors.textSecondary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Draws one keyboard key. A non-null icon wins over label, so a key given both shows only the
 * icon. Focus drives its look: focused keys turn white with black content and a glow, and
 * unfocused keys use surfaceVariant with textPrimary content.
 */
@Composable
fun KeyButton(
    label: String = "",
    icon: ImageVector? = null,
    contentDescription: String? = null,
    modifier: Modifier,
    focusRequester: FocusRequester? = null,
    onClick: () -> Unit,
) {
    // Kept per key and changed only by onFocusChanged. Background, content color and glow are all
    // read from it.
    var isFocused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(13.dp)
    // The caller's modifier goes first, so a Row weight from SearchScreen sizes the key before the
    // fixed 74dp height applies.
    val focusModifier = Modifier
        .then(modifier)
        .height(74.dp)
        .onFocusChanged { isFocused = it.isFocused }
        .tvFocusable()
    // A requester is attached only when one is passed. SearchScreen passes one only to the
    // top-left key.
    val requesterModifier =
        if (focusRequester != null) focusModifier.focusRequester(focusRequester) else focusModifier
    Surface(
        onClick = onClick,
        modifier = requesterModifier
            .focusScale(scale = 1.14f, shape = shape)
            .then(if (isFocused) Modifier.focusGlow(shape) else Modifier),
        shape = shape,
        color = if (isFocused) Color.White else StreamColors.surfaceVariant,
        border = BorderStroke(1.dp, StreamColors.outline),
    ) {
        val contentColor = if (isFocused) Color.Black else StreamColors.textPrimary
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = contentDescription, tint = contentColor)
            } else {
                Text(text = label, color = contentColor, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}

/**
 * Builds a 560dp panel: a header, the read-only SearchField, a 6 by 6 character grid, a
 * space/backspace row and a voice hint at the bottom. onChange gets only the pressed key's text,
 * one character or " ", and never the full query. Building the new query is left to the caller.
 */
@Composable
fun SearchScreen(query: String, onChange: (String) -> Unit, onBackspace: () -> Unit, onBack: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so it runs once when the panel enters composition. It moves focus to the "A"
    // key (row 0, column 0), so D-pad input starts on the keyboard.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .width(560.dp)
            .fillMaxHeight()
            .background(Brush.horizontalGradient(0f to Color(0x80121519), 1f to Color.Transparent))
            .padding(horizontal = 48.dp, vertical = StreamDimens.screenPaddingVertical),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TvIconButton(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.action_back),
                onClick = onBack,
                size = 44.dp,
            )
            Text(
                text = stringResource(R.string.search),
                color = StreamColors.textPrimary,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        SearchField(query = query)

        Column(verticalArrangement = Arrangement.spacedBy(11.dp)) {
            // chunked(6) turns the 36 labels into 6 lists of 6.
            val chunkedLetters = alphanumericChars.chunked(6)
            chunkedLetters.forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(11.dp)) {
                    row.forEachIndexed { columnIndex, char ->
                        KeyButton(
                            label = char,
                            modifier = Modifier.weight(1f),
                            focusRequester = if (rowIndex == 0 && columnIndex == 0) focusRequester else null,
                            onClick = { onChange(char) },
                        )
                    }
                    // Fill a short last row so its keys keep the same width.
                    repeat(6 - row.size) {
                        // With 36 labels every row holds six keys, so the repeat count is 0.
                        // Spacers appear only if the list length is not a multiple of six. For
                        // example, 32 labels would leave a last row of 2 keys and 4 spacers.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }

            // Weights 4 and 2 split the row's width after the 11dp gap: space gets four sixths and
            // backspace two sixths.
            Row(horizontalArrangement = Arrangement.spacedBy(11.dp)) {
                KeyButton(
                    icon = Icons.Filled.SpaceBar,
                    contentDescription = stringResource(R.string.search_key_space),
                    modifier = Modifier.weight(4f),
                    onClick = { onChange(" ") },
                )
                // Backspace is forwarded unchanged. The keyboard never edits the query itself.
                KeyButton(
                    icon = Icons.AutoMirrored.Filled.Backspace,
                    contentDescription = stringResource(R.string.search_key_backspace),
                    modifier = Modifier.weight(2f),
                    onClick = onBackspace,
                )
            }
        }

        // The Column fills the full height, so this weighted spacer pushes the voice hint to the
        // bottom.
        Spacer(Modifier.weight(1f))

        Text(
            text = stringResource(R.string.search_voice_hint),
            color = StreamColors.textMuted,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Chooses one of three views in order. A blank query shows the initial hint even when the lists
 * are not empty. Empty titles and empty channels show the no-results message with the query.
 * Anything else shows a summary line, a titles row and a channel list. loading sets the outer
 * padding (screen padding or 0dp) and also the poster width through StoreItemCard.
 */
@Composable
fun SearchResults(
    state: SearchUiState,
    loading: Boolean,
    onOpenTitle: (StoreItem) -> Unit,
    onChannelClick: (LiveStream) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = if (loading) StreamDimens.screenPaddingHorizontal else 0.dp,
                vertical = if (loading) StreamDimens.screenPaddingVertical else 0.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        val query = state.query
        val channels = state.channels
        val titles = state.titles
        // isBlank is checked first, so a query of only spaces, such as one built from space
        // presses, shows the initial hint rather than results.
        if (query.isBlank()) {
            MessageText(stringResource(R.string.search_initial_hint))
        } else if (titles.isEmpty() && channels.isEmpty()) {
            MessageText(stringResource(R.string.search_no_results, query))
        } else {
            val prefix = stringResource(R.string.search_results_prefix, query)
            // The count covers titles only. With 3 titles and 5 channels, the line uses the plural
            // form for 3 and formats 3. The same value serves as the quantity and as the format
            // argument.
            val totalResults = titles.size
            Text(
                text = prefix + "  \u00b7  " +
                    pluralStringResource(R.plurals.search_titles_count, totalResults, titles.size),
                color = StreamColors.textMuted,
                style = MaterialTheme.typography.labelMedium,
            )

            if (titles.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.search_group_titles),
                    color = StreamColors.textPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                )
                LazyRow(
                    contentPadding = PaddingValues(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(22.dp),
                ) {
                    items(titles) { item ->
                        StoreItemCard(item = item, selected = loading, onClick = onOpenTitle)
                    }
                }
            }

            if (channels.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.search_group_channels),
                    color = StreamColors.textPrimary,
                    style = MaterialTheme.typography.headlineMedium,
                )
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    for (stream in channels) {
                        // Each row's click lambda captures its own stream from the loop.
                        LiveStreamItem(stream = stream, onClick = { onChannelClick(stream) })
                    }
                }
            }

            // Adds bottom space only in the results view, not under the hint messages.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Only displays the query and takes no text input; the accent bar after the text is drawn on every
 * call and never moves. The placeholder test is isEmpty, not isBlank, so a query of one space
 * shows as blank text rather than the placeholder.
 */
@Composable
fun SearchField(query: String) {
    val shape = RoundedCornerShape(16.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(74.dp)
            .clip(shape)
            .background(Color(0x80000000), RectangleShape)
            .border(2.dp, StreamColors.accent, shape)
            .padding(horizontal = 22.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = StreamColors.accent,
        )
        // Both branches take weight(1f) and one line with an ellipsis, so a long query never
        // pushes the cursor bar out of the row.
        if (query.isEmpty()) {
            Text(
                text = stringResource(R.string.search_placeholder),
                modifier = Modifier.weight(1f),
                color = StreamColors.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
        } else {
            Text(
                text = query,
                modifier = Modifier.weight(1f),
                color = StreamColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Cursor bar
        Box(
            Modifier
                .width(2.dp)
                .height(30.dp)
                .background(StreamColors.accent, RectangleShape)
        )
    }
}

/**
 * Shows a 2:3 poster surface with item.title centered inside, then a kind label, then the title
 * line. Focus is tracked on the poster Surface. While it is focused, the text inside the poster
 * and the kind label switch to the accent color.
 */
@Composable
fun StoreItemCard(item: StoreItem, selected: Boolean, onClick: (StoreItem) -> Unit) {
    // Height follows from the aspect ratio of 2/3 (width over height). A 180dp card is 270dp tall
    // and a 130dp card is 195dp tall.
    val posterWidth = if (selected) 180.dp else 130.dp
    var isFocused by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Keyed on onClick, item and context, so the same lambda instance is kept across
    // recompositions while these stay equal.
    val onPosterClick = remember(onClick, item, context) { { onClick(item) } }
    Column(
        modifier = Modifier
            .width(posterWidth)
            .tvFocusable(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Surface(
            onClick = onPosterClick,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.6666667f)
                .onFocusChanged { isFocused = it.isFocused }
                .focusScale(),
            shape = RoundedCornerShape(StreamDimens.posterCorner),
            color = StreamColors.surfaceVariant,
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = item.title,
                    color = if (isFocused) StreamColors.accent else StreamColors.textMuted,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        Text(
            text = stringResource(
                if (item.kind == StoreKind.MOVIE) R.string.detail_kind_movie else R.string.detail_kind_series
            ),
            color = if (isFocused) StreamColors.accent else StreamColors.textMuted,
            style = MaterialTheme.typography.labelMedium,
        )

        // An empty or whitespace-only title falls back to no_title here only. The text inside the
        // poster still shows the raw item.title.
        val title = item.title.ifBlank { stringResource(R.string.no_title) }
        Text(
            text = title,
            color = StreamColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Collects viewModel.state once and shares it with both layouts. The default viewModel() comes
 * from the nearest ViewModelStoreOwner, so the same SearchViewModel survives recomposition.
 */
@Composable
fun SearchRoute(
    onOpenDetail: (StoreItem) -> Unit,
    onChannelSelected: (LiveStream) -> Unit,
    onBack: () -> Unit,
    viewModel: SearchViewModel = viewModel()
) {
    // The State object itself is kept because SearchContent takes it. state reads its current
    // value by delegation.
    val queryState = viewModel.state.collectAsState()
    val state by queryState
    val enabled = LocalEnabled.current
    val isTelevisionDevice = LocalExpanded.current
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = StreamColors.background,
    ) {
        // The expanded layout pairs the on-screen keyboard (onKeyPressed and onBackspace) with
        // results in the remaining width. Otherwise SearchContent's phone layout: a back button
        // and a text field that drives setQuery, with the results below them.
        if (isTelevisionDevice) {
            Row(Modifier.fillMaxSize()) {
                SearchScreen(
                    query = state.query,
                    onChange = viewModel::append,
                    onBackspace = viewModel::backspace,
                    onBack = onBack,
                )
                // weight(1f) gives the results the width left over after SearchScreen's fixed
                // 560dp.
                SearchResults(
                    state = state,
                    loading = enabled,
                    onOpenTitle = onOpenDetail,
                    onChannelClick = onChannelSelected,
                    modifier = Modifier.weight(1f),
                )
            }
        } else {
            // The arguments are positional, ending with queryState, so their order must match
            // SearchContent's parameter order.
            SearchContent(true, viewModel, onBack, enabled, onOpenDetail, onChannelSelected, queryState)
        }
    }
}

/**
 * Provides an editable field. Unlike the keyboard, each edit hands the whole new text to
 * onQueryChange. The placeholder sits in the same Box as the field, drawn beneath it, and only
 * while the query is empty.
 */
@Composable
fun SearchBar(query: String, onQueryChange: (String) -> Unit, modifier: Modifier) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = modifier
            .height(54.dp)
            .clip(shape)
            .background(StreamColors.surfaceVariant, RectangleShape)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = StreamColors.accent,
        )
        Box(Modifier.weight(1f)) {
            if (query.isEmpty()) {
                Text(
                    text = stringResource(R.string.search_placeholder),
                    color = StreamColors.textMuted,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.copy(
                    color = StreamColors.textPrimary,
                    fontWeight = FontWeight.Bold,
                ),
                singleLine = true,
                cursorBrush = SolidColor(StreamColors.accent),
            )
        }
    }
}

/**
 * Compiled-form entry of [SearchRoute] for the navigation graph: a title opens its detail through
 * [onOpenDetail], a channel hands its stream id to [onPlayChannel], [onBack] goes up.
 */
fun SearchRoute(
    onOpenDetail: (Any?) -> Any?,
    onPlayChannel: (Any?) -> Any?,
    onBack: () -> Any?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    // Adapts the Any?-typed callbacks. A title click passes the whole StoreItem to onOpenDetail. A
    // channel click passes only the stream's streamId to onPlayChannel.
    val content: @Composable () -> Unit = {
        SearchRoute(onOpenDetail = { onOpenDetail(it) }, onChannelSelected = { onPlayChannel(it.streamId) }, onBack = { onBack() })
    }
    // Calls the lambda through the (Composer, Int) -> Unit type with the given composer and 0 as
    // its second argument.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** A title as a list row: poster, title and kind; a click hands the item to [onClick]. */
@Composable
fun StoreItemRow(item: StoreItem, compact: Boolean, onClick: (StoreItem) -> Unit) {
    // clip comes before clickable, so the click area has rounded corners. padding comes after
    // clickable, so the padding area also takes clicks.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(StreamDimens.posterCorner))
            .clickable { onClick(item) }
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Poster width is 56dp when compact and 72dp otherwise. The 2:3 ratio makes them 84dp and
        // 108dp tall.
        PosterCard(item.title, item.posterUrl, Modifier.width(if (compact) 56.dp else 72.dp).aspectRatio(0.6666667f))
        StoreItemDetails(item)
    }
}

/** [StoreItemRow] in compiled form. */
fun storeItemRow(item: StoreItem, compact: Boolean, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
    // Forwards the clicked StoreItem to onClick as Any? and calls the lambda the same way
    // SearchRoute's wrapper does.
    val content: @Composable () -> Unit = { StoreItemRow(item, compact) { onClick(it) } }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
