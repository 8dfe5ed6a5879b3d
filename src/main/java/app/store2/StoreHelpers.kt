/*
 * Gathers unrelated helpers in one object: a parser for compressed mesh boxes, conversion of
 * legacy subtitles into timed cue segments, coroutine start-up, capacity-based construction of q9
 * objects, copy-on-write array edits, media-type parsing, argument checks and the Compose screens
 * of the store. On the UI path, StoreRoute reads view-model state and builds category tabs, then
 * passes everything to StoreContent. StoreContent keeps the selected category and drawer flag and
 * hands off to StoreLayout. StoreSpotlight rotates through hero items with one index shared by its
 * timer, dots and arrow buttons. emitSegmentsInRange depends on emitSegment for every per-event
 * output.
 */
package app.store2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import app.browse.BrowseViewModel
import app.browse.CarouselStep
import app.browse.CategoryCard
import app.browse.CategoriesState as CategoryState
import app.browse.ContentState
import app.browse.LoadedState as LoadedCategories
import app.browse.RailIdle
import app.browse.RailLoaded
import app.focus.focusBorder
import app.model.Section
import app.model.StoreClickHandler
import app.focus.focusHighlight
import app.focus.focusScale
import app.theme.LocalIsTv
import app.theme.LocalMotionPrefs
import app.theme.StoreColors
import app.theme.StoreDimens
import app.ui.CategoryTab
import app.ui.SectionTitle
import app.ui.SpotlightBackdrop
import app.ui.StoreCard
import app.ui.formatCategoryName
import app.ui.navigate
import app.ui.preloadPosters
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import java.io.IOException
import java.util.Locale
import java.util.zip.Inflater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.ceil
import kotlin.math.ln
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.launch
import x9.d
import x9.e

/**
 * Every member is stateless apart from Compose state held inside the composables, so the helpers
 * can be called in any order.
 */
object StoreHelpers {
    /** Reads the mesh boxes of a projection payload, inflating the payload first when it is compressed. */
    fun parseCompressedList(input: ParsableByteArray): ArrayList<v4.e_2>? {
        // When the payload is compressed, `buffer` is switched to a fresh array holding the
        // inflated bytes; otherwise parsing continues in `input` from its current position.
        var buffer = input
        // The first byte must be zero and the next seven bytes are skipped unread; any other first
        // byte rejects the whole payload with null.
        if (input.readUnsignedByte() != 0) return null
        input.skipBytes(7)
        val encoding = input.readInt()
        if (encoding == 0x64666c38) {
            buffer = ParsableByteArray()
            // Passing true creates an Inflater with no zlib header or checksum, so it expects a
            // raw deflate stream.
            val inflater = Inflater(true)
            try {
                // A failed inflation returns null, and the finally block still runs `end()` to
                // release the inflater's native memory on every path.
                if (!Util.inflate(input, buffer, inflater)) return null
            } finally {
                inflater.end()
            }
        } else if (encoding != 0x72617720) {
            return null
        }
        val meshes = ArrayList<v4.e_2>()
        // Each pass of the loop reads one child box; `position` marks the box start, and the size
        // field counts from there.
        var position = buffer.position
        val limit = buffer.limit()
        while (position < limit) {
            // The size includes its own four bytes. A box at position 40 declaring size 24 ends at
            // 64, where the next box starts.
            val childEnd = buffer.readInt() + position
            // A zero or negative size would never move forward, and an end past `limit` would read
            // outside the payload, so either rejects everything.
            if (childEnd <= position || childEnd > limit) return null
            if (buffer.readInt() == 0x6d657368) {
                val vertexCount = buffer.readInt()
                // Negative or oversized counts are rejected before `FloatArray` is allocated, so a
                // corrupt count cannot request a huge array.
                if (vertexCount < 0 || vertexCount > 10000) return null
                val vertices = FloatArray(vertexCount)
                for (i in 0 until vertexCount) {
                    vertices[i] = Float.fromBits(buffer.readInt())
                }
                val coordinateCount = buffer.readInt()
                if (coordinateCount < 0 || coordinateCount > 32000) return null
                val log2 = ln(2.0)
                // Index width is the bit length needed for a zig-zag value up to twice the count.
                // With 100 vertices, ln(200)/ln(2) ≈ 7.64, which rounds up to 8 bits per index.
                val vertexIndexBits = ceil(ln(vertexCount * 2.0) / log2).toInt()
                // The bit reader shares the buffer's byte array and starts at the current byte, so
                // the packed indices are read without copying. The byte cursor of `buffer` does
                // not move while they are read.
                val bits = ParsableBitArray(buffer.data, buffer.data.size)
                bits.setPosition(buffer.position * 8)
                // Each coordinate holds five floats taken from the vertex table. The first three
                // later become positions and the last two texture coordinates.
                val coordinates = FloatArray(coordinateCount * 5)
                // Each of the five columns keeps its own previous index, so a delta in column 3 is
                // added only to the last column-3 index.
                val previousIndices = IntArray(5)
                var coordinateIndex = 0
                for (i in 0 until coordinateCount) {
                    for (j in 0 until 5) {
                        // Indices are stored as zig-zag encoded deltas.
                        val encoded = bits.readBits(vertexIndexBits)
                        // Zig-zag decoding: encoded 4 gives (4 shr 1) xor 0 = 2, and encoded 5
                        // gives 2 xor -1 = -3. Small magnitudes of either sign therefore need few
                        // bits.
                        val index = ((encoded shr 1) xor -(encoded and 1)) + previousIndices[j]
                        if (index >= vertexCount || index < 0) return null
                        coordinates[coordinateIndex] = vertices[index]
                        previousIndices[j] = index
                        coordinateIndex++
                    }
                }
                // Rounds the bit cursor up to the next byte boundary. Position 1203 becomes (1210
                // and ~7) = 1208, because the sub-mesh count starts byte-aligned.
                bits.setPosition((bits.position + 7) and 7.inv())
                val subMeshCount = bits.readBits(32)
                // Each sub-mesh header takes at least 48 bits.
                if (subMeshCount < 0 || subMeshCount > bits.bitsLeft() / 48) return null
                // The array is filled in full by the loop below, since every failure returns
                // before an entry can be left null.
                val subMeshes = arrayOfNulls<b4.a0_2>(subMeshCount)
                for (i in 0 until subMeshCount) {
                    val textureId = bits.readBits(8)
                    val drawMode = bits.readBits(8)
                    val meshVertexCount = bits.readBits(32)
                    if (meshVertexCount < 0 || meshVertexCount > 128000) return null
                    val coordinateIndexBits = ceil(ln(coordinateCount * 2.0) / log2).toInt()
                    val meshVertices = FloatArray(meshVertexCount * 3)
                    val textureCoordinates = FloatArray(meshVertexCount * 2)
                    var index = 0
                    for (k in 0 until meshVertexCount) {
                        val encoded = bits.readBits(coordinateIndexBits)
                        // Unlike the coordinate columns, the sub-mesh keeps one running index, and
                        // each decoded delta moves it forward or back.
                        index += (encoded shr 1) xor -(encoded and 1)
                        if (index < 0 || index >= coordinateCount) return null
                        val vertexOffset = k * 3
                        // The coordinate's five floats are split: offsets 0–2 become the x, y, z
                        // position, and 3–4 become the texture pair.
                        val coordinateOffset = index * 5
                        meshVertices[vertexOffset] = coordinates[coordinateOffset]
                        meshVertices[vertexOffset + 1] = coordinates[coordinateOffset + 1]
                        meshVertices[vertexOffset + 2] = coordinates[coordinateOffset + 2]
                        val textureOffset = k * 2
                        textureCoordinates[textureOffset] = coordinates[coordinateOffset + 3]
                        textureCoordinates[textureOffset + 1] = coordinates[coordinateOffset + 4]
                    }
                    subMeshes[i] = b4.a0_2(textureId, drawMode, meshVertices, textureCoordinates)
                }
                meshes.add(v4.e_2(subMeshes))
            }
            // Bit reading never advanced `buffer`, so the cursor is reset to the box end here;
            // this also skips boxes of other types and any padding.
            buffer.setPosition(childEnd)
            position = childEnd
        }
        return meshes
    }

    /** Starts the coroutine cancellably; a failure to start is reported to the completion and rethrown. */
    @OptIn(InternalCoroutinesApi::class)
    fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        try {
            // The coroutine is created without a dispatcher, then wrapped by `intercepted()` so
            // that its first resume goes through the context's interceptor.
            val continuation = block.createCoroutineUnintercepted(receiver, completion).intercepted()
            // Starting with Unit runs the body up to its first suspension, or dispatches it, and
            // the start honours cancellation of the context.
            continuation.resumeCancellableWith(Result.success(Unit))
        } catch (throwable: Throwable) {
            // A throw during creation or the first resume is sent to `completion` as a failure
            // before being rethrown, so both the waiter and the caller see it.
            completion.resumeWith(Result.failure(throwable))
            throw throwable
        }
    }

    /**
     * The return type is Nothing, so a call can sit in expression position, such as after an elvis
     * operator, and the compiler treats the code after it as unreachable.
     */
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    /** Converts a legacy subtitle into timed cue segments, starting at the requested time. */
    fun emitSegmentsInRange(
        subtitle: Subtitle,
        outputOptions: SubtitleParser.OutputOptions,
        output: Consumer<CuesWithTiming>
    ) {
        val startTimeUs = outputOptions.startTimeUs
        var startIndex: Int
        // Without a start time, output begins at the first event.
        if (startTimeUs == C.TIME_UNSET) {
            startIndex = 0
        } else {
            // The next event index is strictly after the time. With events at 0, 1000, 2000 and
            // 3000 µs and a start of 1500, this gives index 2.
            startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
            if (startIndex == C.INDEX_UNSET) {
                startIndex = subtitle.eventTimeCount
            }
            // When the start falls exactly on an event, step back to it. A start of 2000 first
            // yields 3 and becomes 2, so that event is emitted whole and no partial piece is
            // produced.
            if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                startIndex--
            }
        }
        var outputtedPartial = false
        // A partial segment is only possible for a start strictly inside an event span. With
        // INDEX_UNSET the index equals the count, so this branch is skipped.
        if (startTimeUs != C.TIME_UNSET && startIndex < subtitle.eventTimeCount) {
            val cues = subtitle.getCues(startTimeUs)
            val nextEventTimeUs = subtitle.getEventTime(startIndex)
            if (cues.isNotEmpty()) {
                val partialStartUs = outputOptions.startTimeUs
                // For a start of 1500 with the next event at 2000, this emits the cues active at
                // 1500 from 1500 for 500 µs, the later half of the span that began at 1000.
                if (partialStartUs < nextEventTimeUs) {
                    output.accept(CuesWithTiming(cues, partialStartUs, nextEventTimeUs - partialStartUs))
                    outputtedPartial = true
                }
            }
        }
        // The full segments from the start index to the end follow the partial one in time order.
        for (i in startIndex until subtitle.eventTimeCount) {
            emitSegment(subtitle, i, output)
        }
        // When all cues are requested, the earlier events are emitted afterwards. The index steps
        // back so that the event split by the partial segment is not emitted whole.
        if (outputOptions.outputAllCues) {
            if (outputtedPartial) {
                startIndex--
            }
            for (i in 0 until startIndex) {
                emitSegment(subtitle, i, output)
            }
            // Emits the remaining first half of the split span. In the example, startIndex is 1,
            // so the cues run from 1000 for 1500 − 1000 = 500 µs.
            if (outputtedPartial) {
                output.accept(
                    CuesWithTiming(
                        subtitle.getCues(startTimeUs),
                        subtitle.getEventTime(startIndex),
                        startTimeUs - subtitle.getEventTime(startIndex)
                    )
                )
            }
        }
    }

    /**
     * Wraps the color in a SolidColor brush, since BorderStroke takes a Brush alongside its width.
     */
    fun createSizedShape(width: Dp, color: Color): BorderStroke =
        BorderStroke(width, SolidColor(color))

    /** Capacity -2 means buffered and -1 means conflated. */
    fun createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): q9.c_2 =
        when (capacity) {
            -2 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // With SUSPEND, -2 builds q9.c_2 with q9.f_2.b. With any other overflow policy, it
                // builds q9.n_2 with capacity 1 and that policy.
                q9.c_2(q9.f_2.b)
            } else {
                q9.n_2(1, onBufferOverflow)
            }
            -1 -> {
                // -1 accepts only SUSPEND and otherwise throws; SUSPEND maps to q9.n_2 with
                // capacity 1 and DROP_OLDEST.
                if (onBufferOverflow != BufferOverflow.SUSPEND) {
                    throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                q9.n_2(1, BufferOverflow.DROP_OLDEST)
            }
            // Zero with SUSPEND gives q9.c_2(0). Zero with another policy is raised to q9.n_2(1,
            // policy), so capacity 0 and DROP_LATEST give capacity 1.
            0 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                q9.c_2(0)
            } else {
                q9.n_2(1, onBufferOverflow)
            }
            // Int.MAX_VALUE ignores the overflow policy and always builds q9.c_2(Int.MAX_VALUE).
            Int.MAX_VALUE -> q9.c_2(Int.MAX_VALUE)
            else -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // Any other value is passed through unchanged. For example, 5 with DROP_OLDEST
                // gives q9.n_2(5, DROP_OLDEST), and negative values other than -1 and -2 also
                // arrive here.
                q9.c_2(capacity)
            } else {
                q9.n_2(capacity, onBufferOverflow)
            }
        }

    /**
     * Zero and negatives throw; any positive Int is widened to Long unchanged, so 3 returns 3L.
     */
    fun requirePositiveSpan(span: Int): Long {
        if (span <= 0) {
            throw IllegalArgumentException("The span value should be higher than 0")
        }
        return span.toLong()
    }

    /**
     * Moves the span into the upper 32 bits and leaves the lower half zero. Span 3 gives
     * 12884901888; a negative span is sign-extended first.
     */
    fun packSpan(span: Int): Long =
        span.toLong() shl 32

    /** Titled horizontal rail of store cards. */
    @Composable
    fun SpotlightSection(
        title: String,
        items: List<StoreItem>,
        isTv: Boolean,
        onSelect: (StoreItem) -> Unit,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            SectionTitle(title = title)
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(StoreDimens.railSpacing),
            ) {
                // Cards are keyed by position only, so the rail relies on list order.
                items(items) { item ->
                    StoreCard(item = item, isTv = isTv, onClick = { onSelect(item) })
                }
            }
        }
    }

    /** Hero spotlight card with rating, release year, actions and page controls. */
    @JvmStatic
    @Composable
    fun StoreSpotlight(
        items: List<StoreItem>,
        kind: StoreKind,
        isTv: Boolean,
        onSelect: (StoreItem) -> Unit,
    ) {
        val motion = LocalMotionPrefs.current
        // Keyed on the list size, so the spotlight returns to the first item whenever the number
        // of items changes.
        val indexState = remember(items.size) { mutableIntStateOf(0) }
        var index by indexState
        // With at least two items and auto-play allowed, this effect restarts whenever the index
        // changes, including after an arrow tap. Each change therefore waits a full 8 s, and three
        // items cycle 0→1→2→0.
        if (items.size > 1 && motion.allowAutoPlay()) {
            LaunchedEffect(items.size, index) {
                delay(8_000L)
                index = (index + 1) % items.size
            }
        }
        // An empty list, or an index past the end, renders nothing at all.
        val spotlight = items.getOrNull(index) ?: return
        val height = if (isTv) 300.dp else 240.dp
        val shape = RoundedCornerShape(StoreDimens.cardRadius)
        val isMovie = kind == StoreKind.MOVIE
        val context = LocalContext.current
        // The click handler is rebuilt only when `onSelect` or the context changes, so the buttons
        // do not get a new lambda on each index tick.
        val openItem: (StoreItem) -> Unit = remember(onSelect, context) { StoreClickHandler(onSelect, context, 0) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .focusBorder(shape),
        ) {
            // The crossfade is keyed on the item itself, so changing the index fades the backdrop
            // over 600 ms.
            Crossfade(
                targetState = spotlight,
                modifier = Modifier.fillMaxSize(),
                animationSpec = tween(600),
                label = "spotlightPoster",
            ) { current ->
                SpotlightBackdrop(item = current, isTv = isTv)
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(if (isTv) 28.dp else 16.dp),
                horizontalArrangement = Arrangement.spacedBy(if (isTv) 28.dp else 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(if (isTv) 10.dp else 8.dp),
                ) {
                    Text(
                        text = stringResource(
                            if (isMovie) R.string.store_spotlight_kicker_movie
                            else R.string.store_spotlight_kicker_series
                        ),
                        color = StoreColors.accent,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Text(
                        text = spotlight.title,
                        color = StoreColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isTv) 2 else 3,
                        style = if (isTv) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleLarge,
                    )
                    // Trims the rating and hides it when blank, "0" or "0.0"; " 7.5 " shows as
                    // "7.5".
                    val rating = spotlight.rating?.trim()?.takeIf { it.isNotEmpty() && it != "0" && it != "0.0" }
                    // Only a plausible four-digit year is shown.
                    val year = spotlight.releaseDate?.trim()?.take(4)?.takeIf { (it.toIntOrNull() ?: 0) in 1900..2100 }
                    if (rating != null || year != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (rating != null) {
                                Icon(
                                    imageVector = Icons.Outlined.Star,
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp),
                                    tint = StoreColors.star,
                                )
                                Text(
                                    text = rating,
                                    color = StoreColors.textPrimary,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                            if (year != null) {
                                Text(
                                    text = year,
                                    color = StoreColors.textSecondary,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                    }
                    if (isTv) {
                        Text(
                            text = stringResource(R.string.store_spotlight_tagline),
                            color = StoreColors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both hero actions call `openItem` with the same current item.
                        WatchButton(onClick = { openItem(spotlight) })
                        if (isTv) {
                            MyListButton(onClick = { openItem(spotlight) })
                        }
                    }
                    if (items.size > 1) {
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // At most eight page dots.
                            for (dot in (0..items.lastIndex).take(8)) {
                                // The highlighted dot follows `index`, so with twelve items and
                                // index 9 none of the eight dots is highlighted.
                                Box(
                                    modifier = Modifier
                                        .size(if (dot == index) 9.dp else 7.dp)
                                        .clip(CircleShape)
                                        .background(if (dot == index) StoreColors.accent else StoreColors.indicator),
                                )
                            }
                        }
                    }
                }
            }
            // The arrows appear only when there is something to step to, and both get the same
            // `indexState` that the timer and dots read.
            if (items.size > 1) {
                SpotlightNavButton(
                    alignment = Alignment.CenterStart,
                    icon = Icons.AutoMirrored.Outlined.KeyboardArrowLeft,
                    contentDescription = stringResource(R.string.store_spotlight_prev),
                    onClick = { CarouselStep(items, indexState, 0).invoke() },
                )
                SpotlightNavButton(
                    alignment = Alignment.CenterEnd,
                    icon = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.store_spotlight_next),
                    onClick = { CarouselStep(items, indexState, 1).invoke() },
                )
            }
        }
    }

    /** Circular hero navigation button. */
    @Composable
    fun BoxScope.SpotlightNavButton(
        alignment: Alignment,
        icon: ImageVector,
        contentDescription: String,
        onClick: () -> Unit,
    ) {
        // Taps are detected with pointerInput, keyed on `onClick`, so a new callback restarts the
        // gesture detector. The translucent black circle keeps the arrow readable over the
        // backdrop.
        Box(
            modifier = Modifier
                .align(alignment)
                .padding(horizontal = 6.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(Color(0x73000000))
                .pointerInput(onClick) { detectTapGestures(onTap = { onClick() }) },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(26.dp),
                tint = StoreColors.textPrimary,
            )
        }
    }

    /** Primary hero action. */
    @Composable
    fun WatchButton(onClick: () -> Unit) {
        val shape = RoundedCornerShape(StoreDimens.buttonRadius)
        // `clickable` comes before `padding`, so the whole 52 dp pill, padding included, reacts to
        // taps. The clip comes first so that the focus effects follow the rounded shape.
        Row(
            modifier = Modifier
                .height(52.dp)
                .clip(shape)
                .focusScale(1.1f, shape)
                .focusHighlight(shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 22.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = StoreColors.onAccent,
            )
            Text(
                text = stringResource(R.string.store_v2_watch_action),
                color = StoreColors.onAccent,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }

    /** Secondary hero action for the user's list. */
    @Composable
    fun MyListButton(onClick: () -> Unit) {
        val shape = RoundedCornerShape(StoreDimens.buttonRadius)
        // Same modifier order as WatchButton, but focus draws a border instead of a highlight,
        // which marks this as the secondary action.
        Row(
            modifier = Modifier
                .height(52.dp)
                .clip(shape)
                .focusScale(1.1f, shape)
                .focusBorder(shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Add,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = StoreColors.textPrimary,
            )
            Text(
                text = stringResource(R.string.store_v2_my_list_action),
                color = StoreColors.textPrimary,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }

    /** Title and subtitle with an optional action button below. */
    @Composable
    fun SectionHeader(
        title: String,
        subtitle: String,
        onClick: (() -> Unit)?,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SectionTitle(title = title)
            Text(
                text = subtitle,
                color = StoreColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Without a callback no button is shown. With one, the button shows only a refresh
            // icon, with no text or content description.
            if (onClick != null) {
                TextButton(onClick = onClick, modifier = Modifier.focusScale(1.1f)) {
                    Icon(imageVector = Icons.Outlined.Refresh, contentDescription = null)
                }
            }
        }
    }

    @Composable
    fun StoreContent(
        kind: StoreKind,
        section: CategoryState,
        featured: List<StoreItem>,
        recent: List<StoreItem>,
        rails: Map<String, ContentState>,
        tabs: ArrayList<CategoryTab>,
        spotlight: List<CategoryCard>,
        isTv: Boolean,
        selectedNav: Section,
        onNavigate: (Section) -> Unit,
        onOpenDetail: (StoreItem) -> Unit,
        onOpenSearch: () -> Unit,
        onOpenSettings: () -> Unit,
        onRailVisible: (String) -> Unit,
        onRetryRail: (String) -> Unit,
        onRetry: () -> Unit,
    ) {
        val contentPadding = if (isTv) StoreDimens.tvPadding else StoreDimens.compactPadding
        // Both the category index and the drawer flag survive configuration changes. Both are
        // keyed on `kind`, so switching between movies and series resets them to the first
        // category and a closed drawer.
        val selectedCategory = rememberSaveable(kind) { mutableIntStateOf(0) }
        val drawerOpen = rememberSaveable(kind) { mutableStateOf(false) }
        val listState = rememberLazyGridState()
        val scope = rememberCoroutineScope()
        val loaded = section as? LoadedCategories
        // A missing or out-of-range index, or categories that are not loaded yet, leave `category`
        // and `categoryId` null.
        val category = loaded?.categories?.getOrNull(selectedCategory.intValue)
        val categoryId = category?.categoryId
        // Tells the caller once per selected category, so that its rail can be requested; a null
        // id sends nothing.
        LaunchedEffect(categoryId) {
            if (categoryId != null) onRailVisible(categoryId)
        }
        // With no category, or no entry for it in `rails`, the state defaults to RailIdle. Any
        // state other than RailLoaded yields an empty item list.
        val railState = categoryId?.let { rails[it] } ?: RailIdle
        val railItems = (railState as? RailLoaded)?.items ?: emptyList()
        // Selecting a tab also opens the drawer and scrolls the grid back to the top, so the new
        // category starts at its first row.
        val onSelectCategory: (Int) -> Unit = { index ->
            selectedCategory.intValue = index
            drawerOpen.value = true
            scope.launch { listState.scrollToItem(0) }
        }
        // Closing the drawer also scrolls the grid back to the top.
        val closeDrawer: () -> Unit = {
            drawerOpen.value = false
            scope.launch { listState.scrollToItem(0) }
        }
        // Back presses are taken over only while the drawer is open; otherwise they reach the next
        // handler.
        BackHandler(enabled = drawerOpen.value, onBack = closeDrawer)
        val contentFocus = remember { FocusRequester() }
        val drawerFocus = remember { FocusRequester() }
        if (isTv) {
            // On TV, focus is requested again when the drawer toggles or when the spotlight or
            // rail sizes change. Focus then goes to the drawer when it is open and to the content
            // otherwise.
            LaunchedEffect(drawerOpen.value, spotlight.size, railItems.size) {
                if (drawerOpen.value) drawerFocus.requestFocus() else contentFocus.requestFocus()
            }
        }
        Surface(modifier = Modifier.fillMaxSize(), color = StoreColors.background) {
            // StoreLayout receives the state holders themselves, not their values, so it can
            // change the selection and the drawer flag that this function reads.
            StoreLayout(
                isTv = isTv,
                contentPadding = contentPadding,
                listState = listState,
                selectedNav = selectedNav,
                onNavigate = onNavigate,
                onOpenSearch = onOpenSearch,
                onOpenSettings = onOpenSettings,
                kind = kind,
                tabs = tabs,
                drawerOpen = drawerOpen,
                selectedCategory = selectedCategory,
                onSelectCategory = onSelectCategory,
                featured = featured,
                onOpenDetail = onOpenDetail,
                recent = recent,
                spotlight = spotlight,
                loaded = loaded,
                section = section,
                onRetry = onRetry,
                scope = scope,
                category = category,
                railState = railState,
                categoryId = categoryId,
                onRetryRail = onRetryRail,
                railItems = railItems,
                contentFocus = contentFocus,
                drawerFocus = drawerFocus,
            )
        }
    }

    /** Store screen entry that wires the view model state to the composable. */
    @JvmStatic
    @Composable
    fun StoreRoute(
        kind: StoreKind,
        onOpenDetail: (StoreItem) -> Unit,
        onOpenHome: () -> Unit,
        onOpenGuide: () -> Unit,
        onOpenMovies: () -> Unit,
        onOpenSeries: () -> Unit,
        onOpenFavorites: () -> Unit,
        onOpenSearch: () -> Unit,
        onOpenSettings: () -> Unit,
        viewModel: BrowseViewModel = viewModel(),
    ) {
        // Collecting as state recomposes the route on each new UI state emitted by the view model.
        val uiState = viewModel.uiState.collectAsState()
        val isTv = LocalIsTv.current
        val context: Context = LocalContext.current
        // Loading restarts whenever the store kind changes.
        LaunchedEffect(kind) { viewModel.load(kind) }
        // Keyed on Unit, so the context is attached once, when the route first enters composition.
        LaunchedEffect(Unit) { viewModel.attach(context) }
        // Posters are preloaded again each time the spotlight list changes.
        LaunchedEffect(uiState.value.spotlight) { preloadPosters(context, uiState) }
        // Remembered against the five callbacks, so navigation keeps one lambda until one of them
        // changes.
        val onNavigate: (Section) -> Unit =
            remember(onOpenHome, onOpenGuide, onOpenMovies, onOpenSeries, onOpenFavorites) {
                { destination ->
                    destination.navigate(onOpenHome, onOpenGuide, onOpenMovies, onOpenSeries, onOpenFavorites)
                }
            }
        val section = uiState.value.categories
        // Asks for the first category's rail as soon as categories load, matching the category
        // index 0 that StoreContent starts with.
        val firstCategoryId = (section as? LoadedCategories)?.categories?.firstOrNull()?.categoryId
        LaunchedEffect(firstCategoryId) {
            if (firstCategoryId != null) viewModel.onRailVisible(firstCategoryId)
        }
        // Tabs are rebuilt on every recomposition, and while categories are not loaded the list is
        // empty.
        val categories = (section as? LoadedCategories)?.categories ?: emptyList()
        val tabs = ArrayList<CategoryTab>(categories.size)
        for (category in categories) {
            // A null category name falls back to a string resource before formatting.
            val name = category.categoryName ?: stringResource(R.string.category_fallback)
            tabs.add(CategoryTab(category.categoryId, formatCategoryName(name)))
        }
        // Movies map to Section.FILMES and every other kind to Section.SERIES. A retry reloads the
        // whole view model, while a rail retry goes to `retryRail`.
        StoreContent(
            kind = kind,
            section = section,
            featured = uiState.value.featured,
            recent = uiState.value.recent,
            rails = uiState.value.rails,
            tabs = tabs,
            spotlight = uiState.value.spotlight,
            isTv = isTv,
            selectedNav = if (kind == StoreKind.MOVIE) Section.FILMES else Section.SERIES,
            onNavigate = onNavigate,
            onOpenDetail = onOpenDetail,
            onOpenSearch = onOpenSearch,
            onOpenSettings = onOpenSettings,
            onRailVisible = viewModel::onRailVisible,
            onRetryRail = viewModel::retryRail,
            onRetry = { viewModel.reload() },
        )
    }

    /** Returns a copy of `array` with `key` and `value` inserted at `index`. */
    fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
        // `index` must lie in 0..size. Inserting key k and value v at 2 into [a, b, c, d] gives
        // [a, b, k, v, c, d].
        val newArray = arrayOfNulls<Any?>(array.size + 2)
        array.copyInto(newArray, endIndex = index)
        // The tail is copied two slots further right, leaving the pair's slots free.
        array.copyInto(newArray, index + 2, index, array.size)
        newArray[index] = key
        newArray[index + 1] = value
        return newArray
    }

    /** Returns a copy of `array` without the two entries at `index`. */
    fun removePair(array: Array<Any?>, index: Int): Array<Any?> {
        // Removing at 2 from [a, b, k, v, c, d] gives [a, b, c, d]; `index + 1` must also be
        // within the array.
        val newArray = arrayOfNulls<Any?>(array.size - 2)
        array.copyInto(newArray, endIndex = index)
        // The tail after the pair moves left by two, over the removed slots.
        array.copyInto(newArray, index, index + 2, array.size)
        return newArray
    }

    /** Returns a copy of `array` without the entry at `index`. */
    fun removeElement(array: Array<Any?>, index: Int): Array<Any?> {
        // Removing index 1 from [a, b, c] gives [a, c]; an empty array or an index at or past the
        // size throws.
        val newArray = arrayOfNulls<Any?>(array.size - 1)
        array.copyInto(newArray, endIndex = index)
        array.copyInto(newArray, index, index + 1, array.size)
        return newArray
    }

    /** Adds a suppressed exception, reflectively on runtimes older than version 19. */
    fun addSuppressedCompat(
        firstException: Throwable,
        secondException: Throwable
    ) {
        // Adding an exception to itself is skipped, since `addSuppressed` rejects
        // self-suppression.
        if (firstException !== secondException) {
            // When a9.a_2.a is non-null and below 19, z8.a_2.a, if present, is invoked with both
            // exceptions. Otherwise the standard `addSuppressed` is used.
            val version = a9.a_2.a
            if (version != null && version < 19) {
                val method = z8.a_2.a
                method?.invoke(firstException, secondException)
            } else {
                firstException.addSuppressed(secondException)
            }
        }
    }

    /**
     * Formats one value into the builder, with a caller-given transform taking priority over every
     * type check.
     */
    @Throws(IOException::class)
    fun appendValue(appendable: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
        if (transform != null) {
            appendable.append(transform(value))
            return
        }
        // A null value goes through the CharSequence overload, which appends the text "null".
        if (value == null || value is CharSequence) {
            appendable.append(value as CharSequence?)
            return
        }
        // A Char is appended as a character, not as its numeric code.
        if (value is Char) {
            appendable.append(value)
            return
        }
        appendable.append(value.toString())
    }

    /**
     * Zero passes; -1 for "count" throws with the message "count (-1) must be >= 0".
     */
    fun requireNonNegative(
        variableName: String,
        value: Long
    ) {
        if (value < 0L) {
            throw IllegalArgumentException("$variableName ($value) must be >= 0")
        }
    }

    /**
     * Bounds are checked before ordering, so (-1, 3, 5) throws IndexOutOfBoundsException, while
     * (2, 1, 5) throws IllegalArgumentException. An empty range such as (3, 3, 5) passes.
     */
    fun checkFromToIndex(
        fromIndex: Int,
        toIndex: Int,
        size: Int
    ) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /** Creates a view model through its no-argument constructor. */
    fun createViewModel(modelClass: Class<*>): ViewModel {
        // Only a missing constructor, an abstract class or an inaccessible constructor are wrapped
        // as RuntimeException. A constructor that throws, or a class that is not a ViewModel,
        // fails with another exception.
        return try {
            modelClass.getDeclaredConstructor().newInstance() as ViewModel
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e2: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e2)
        } catch (e3: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e3)
        }
    }

    /**
     * Wraps the entries array in y8.b_2 without copying or changing it here.
     */
    fun <E : Enum<E>> enumEntries(entries: Array<E>): y8.b_2<E> =
        y8.b_2(entries)

    /**
     * Identity is checked first, so two nulls are equal. A null first argument with a non-null
     * second is false, and otherwise the first argument's `equals` decides.
     */
    fun areEqualNullable(first: Any?, second: Any?): Boolean =
        first === second || first != null && first.equals(second)

    /** Parses a media type such as `text/plain; charset=utf-8`. */
    fun parseMediaType(content: String): x9.s_2 {
        // The leading type/subtype must match the x9.s_2.d pattern at the start of the string, or
        // parsing fails.
        val typeSubtype = x9.s_2.d.matcher(content)
        if (!typeSubtype.lookingAt()) {
            throw IllegalArgumentException("No subtype found for: \"$content\"")
        }
        // Lowercasing uses Locale.US, so the result does not change with the device locale.
        val type = typeSubtype.group(1).lowercase(Locale.US)
        typeSubtype.group(2).lowercase(Locale.US)
        val parameterNamesAndValues = ArrayList<String?>()
        val parameter = x9.s_2.e.matcher(content)
        // Each parameter is matched starting where the previous match ended, so the whole rest of
        // the string must be valid parameters.
        var start = typeSubtype.end()
        while (start < content.length) {
            parameter.region(start, content.length)
            // Any leftover text that does not match throws, and the message includes that
            // remainder.
            if (!parameter.lookingAt()) {
                throw IllegalArgumentException(
                    "Parameter is not formatted correctly: \"${content.substring(start)}\" for: \"$content\""
                )
            }
            val name = parameter.group(1)
            // A match with no name captured adds nothing and only moves past the matched text.
            if (name == null) {
                start = parameter.end()
                continue
            }
            val token = parameter.group(2)
            // Without a group 2 token, group 3 is the value. "'utf-8'" loses its quotes, but "''"
            // is kept as is because its length is not above 2.
            val value = when {
                token == null -> parameter.group(3)
                // Single-quoted values are unwrapped.
                token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                    token.substring(1, token.length - 1)
                else -> token
            }
            // Names and values alternate in one flat list, so entry 2n is a name and 2n + 1 its
            // value.
            parameterNamesAndValues.add(name)
            parameterNamesAndValues.add(value)
            start = parameter.end()
        }
        return x9.s_2(content, type, parameterNamesAndValues.toTypedArray())
    }

    /**
     * Shifts right, then keeps the low five bits: value 992 with shift 5 gives 31, and the result
     * is always in 0..31.
     */
    fun unpackFiveBits(value: Int, shift: Int): Int =
        (value shr shift) and 0x1f

    /**
     * Same shift and mask as unpackFiveBits, so both give equal results for every input.
     */
    fun readFiveBits(value: Int, shift: Int): Int =
        (value shr shift) and 0x1f

    /** Emits the cues of one event, lasting until the next event time. */
    fun emitSegment(subtitle: Subtitle, index: Int, output: Consumer<CuesWithTiming>) {
        // Cues are looked up at the event's own start time.
        val startTimeUs = subtitle.getEventTime(index)
        val cues = subtitle.getCues(startTimeUs)
        if (cues.isNotEmpty()) {
            // An event with cues has no following time to end at, so a non-empty last event throws
            // IllegalStateException.
            if (index == subtitle.eventTimeCount - 1) {
                throw IllegalStateException()
            }
            val durationUs = subtitle.getEventTime(index + 1) - subtitle.getEventTime(index)
            // A zero-length span between equal event times emits nothing.
            if (durationUs > 0L) {
                output.accept(CuesWithTiming(cues, startTimeUs, durationUs))
            }
        }
    }
}
