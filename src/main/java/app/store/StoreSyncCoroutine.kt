/*
 * Runs the bodies of ten coroutine and callback lambdas for the home and store screens, chosen by
 * the integer kind given at construction. invoke builds a fresh instance through create and runs
 * its invokeSuspend at once with a Unit result. Kinds 0, 3 and 9 return the body's value, and the
 * other kinds return Unit. The two fields state and firstArg carry each body's inputs, and their
 * types depend on kind. Several bodies write a state holder in a read, copy and compareAndSet
 * loop, so a concurrent update is retried rather than overwritten.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress(
    "UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR",
    "TYPEALIAS_EXPANSION_DEPRECATION_ERROR",
)

package app.store

import adapters.FunctionReferenceAdapter
import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.c0_2
import androidx.lifecycle.m0_2
import app.browse.StorefrontUiState
import app.home.BrowseViewModel
import app.home.NoveltyComparator
import app.home.NoveltyRow
import app.home.RatedItem
import blocking.BlockingCall
import collectionsupport.CollectionFunctions
import collectionsupport.CollectionSizes
import collectionsupport.EmptyList
import collectionsupport.EmptyMap
import collectionsupport.ListShuffles
import collectionsupport.MapSizes
import com.melrelin.app.core.data.CallHolder
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import app.base.Unit
import coroutinebase.SuspendLambda
import coroutinecontext.EmptyCoroutineContext
import coroutinecore.CompletionHandler
import coroutinecore.CoroutineSupport
import coroutinecore.invokeOnCompletionInternal
import coroutinecore.StandaloneCoroutine
import coroutinecore.ThreadState
import filters.CapturingLambda
import home.addedAt
import home.HomeFunctions
import app.home.HomeUiState
import home.ItemKeyFilter
import imageloading.EnqueueCoroutine
import imageloading.ImageLoaders
import imageloading.scope
import imagerequest.ImageRequestBuilder
import java.time.LocalDate
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import randomsupport.Randoms
import screen.ScreenState
import sequencesupport.DerivedSequence
import sequencesupport.FilteringIterator
import sequencesupport.FilteringSequence
import sequencesupport.SequenceFunctions
import storefront.LoadStoreCoroutine
import storefront.StoreComparator
import storefront.imageUrl
import storefront.StoreStatus
import textsupport.StringFunctions

/** Suspend lambdas of the home and store screens; [kind] selects which body runs. */
class StoreSyncCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch that create, invoke and invokeSuspend run. Values 0 to 8 have their own
     * branch, and any other value falls to the last branch, which create rebuilds with kind 9.
     */
    @JvmField
    val kind: Int

    /**
     * This field is mutable because, for kinds 0 and 3, create fills it after construction with
     * the value passed to invoke. The other kinds copy it from the instance that create is called
     * on.
     */
    @JvmField
    var state: Any?

    @JvmField
    val firstArg: Any?

    constructor(state: Any?, firstArg: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.state = state
        this.firstArg = firstArg
    }

    /**
     * Leaves state null. create uses this constructor for kinds 0 and 3 and then sets state to the
     * receiver value.
     */
    constructor(firstArg: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.state = null
        this.firstArg = firstArg
    }

    /**
     * Returns a new instance for each run, so one lambda object can be invoked many times. Kinds 0
     * and 3 bind value as state, while every other kind ignores value and reuses this instance's
     * state and firstArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        when (kind) {
            0 -> {
                val coroutine = StoreSyncCoroutine(firstArg, completion, 0)
                coroutine.state = value
                return coroutine
            }
            1 -> return StoreSyncCoroutine(state, firstArg, completion, 1)
            2 -> return StoreSyncCoroutine(state, firstArg, completion, 2)
            3 -> {
                val coroutine = StoreSyncCoroutine(firstArg, completion, 3)
                coroutine.state = value
                return coroutine
            }
            4 -> return StoreSyncCoroutine(state, firstArg, completion, 4)
            5 -> return StoreSyncCoroutine(state, firstArg, completion, 5)
            6 -> return StoreSyncCoroutine(state, firstArg, completion, 6)
            7 -> return StoreSyncCoroutine(state, firstArg, completion, 7)
            8 -> return StoreSyncCoroutine(state, firstArg, completion, 8)
            else -> return StoreSyncCoroutine(state, firstArg, completion, 9)
        }
    }

    /**
     * For kinds 1, 2 and 4 to 8, the value that invokeSuspend returns is dropped and Unit is
     * returned instead. Kinds 0, 3 and 9 hand the body's value back to the caller.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<Any?>
        when (kind) {
            0 -> return (create(scope, continuation) as StoreSyncCoroutine).invokeSuspend(Result.success(Unit.INSTANCE))
            1 -> {
                val coroutine = create(scope, continuation) as StoreSyncCoroutine
                val unit = Unit.INSTANCE
                coroutine.invokeSuspend(Result.success(unit))
                return unit
            }
            2 -> {
                val coroutine = create(scope, continuation) as StoreSyncCoroutine
                val unit = Unit.INSTANCE
                coroutine.invokeSuspend(Result.success(unit))
                return unit
            }
            3 -> return (create(scope, continuation) as StoreSyncCoroutine).invokeSuspend(Result.success(Unit.INSTANCE))
            4 -> {
                val coroutine = create(scope, continuation) as StoreSyncCoroutine
                val unit = Unit.INSTANCE
                coroutine.invokeSuspend(Result.success(unit))
                return unit
            }
            5 -> {
                val coroutine = create(scope, continuation) as StoreSyncCoroutine
                val unit = Unit.INSTANCE
                coroutine.invokeSuspend(Result.success(unit))
                return unit
            }
            6 -> {
                val coroutine = create(scope, continuation) as StoreSyncCoroutine
                val unit = Unit.INSTANCE
                coroutine.invokeSuspend(Result.success(unit))
                return unit
            }
            7 -> {
                val coroutine = create(scope, continuation) as StoreSyncCoroutine
                val unit = Unit.INSTANCE
                coroutine.invokeSuspend(Result.success(unit))
                return unit
            }
            8 -> {
                val coroutine = create(scope, continuation) as StoreSyncCoroutine
                val unit = Unit.INSTANCE
                coroutine.invokeSuspend(Result.success(unit))
                return unit
            }
            else -> return (create(scope, continuation) as StoreSyncCoroutine).invokeSuspend(Result.success(Unit.INSTANCE))
        }
    }

    /**
     * The result argument is not read by any branch.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val scope = state as CoroutineScope
                val slot = firstArg as JobSlot
                // Empties the slot and keeps the old job, which is passed into the body of the job
                // launched next. From this point, another caller can also find the slot empty.
                val previous = slot.current.getAndSet(null) as Job?
                val reference = slot.current
                // The new job is launched in the scope before it is published in the slot.
                val job = CoroutineSupport.launch(scope, null, null, c0_2(previous, slot, null, 4), 3)
                var stored = true
                // The job is stored only while the slot is still null. If another caller has
                // already stored a job, the loop ends with stored set to false, and the job
                // launched here is not cancelled by this code.
                while (!reference.compareAndSet(null, job)) {
                    if (reference.get() != null) {
                        stored = false
                        break
                    }
                }
                // True when the job launched by this call is the one now held in the slot.
                return stored
            }
            1 -> {
                val viewModel = state as BrowseViewModel
                val entries = firstArg as List<*>
                val catalog = viewModel.items
                // Catalog items are keyed as (kind, id) pairs, so an entry matches the catalog
                // only when both parts are equal.
                val catalogKeys = ArrayList<Any?>(CollectionSizes.sizeOrDefault(catalog, 10))
                for (item in catalog) {
                    val itemKind = item.kind
                    val itemId = item.id
                    catalogKeys.add(Pair(itemKind, itemId))
                }
                val catalogKeySet = CollectionFunctions.toSet(catalogKeys)
                // The epoch day seeds the shuffles, so the picks repeat within one day and change
                // on the next.
                val today = LocalDate.now().toEpochDay()
                val keyFiltered = FilteringSequence(CollectionFunctions.asSequence(entries), true, ItemKeyFilter(catalogKeySet, 0))
                // Candidates are the entries that pass the catalog-key filter, run through
                // DerivedSequence with NoveltyComparator(2), and capped at 60.
                val candidates = SequenceFunctions.toList(
                        SequenceFunctions.take(DerivedSequence(keyFiltered, NoveltyComparator(2), 2), 60))
                // The daily picks take the first 20 items of a day-seeded shuffle of the
                // candidates, so with fewer candidates all of them are used.
                val picks = CollectionFunctions.take(ListShuffles.shuffled(candidates, Randoms.seeded(today)), 20)
                val dailyPicks = ArrayList<Any?>(CollectionSizes.sizeOrDefault(picks, 10))
                for (scored in picks) {
                    dailyPicks.add((scored as RatedItem).item)
                }
                val grouped = FilteringSequence(CollectionFunctions.asSequence(candidates), true, HomeFunctions(2))
                // Top picks are built from the candidates filtered by HomeFunctions(2), passed
                // through DerivedSequence with HomeFunctions(3), capped at 10 and mapped by
                // HomeFunctions(4).
                val topPicks = SequenceFunctions.toList(SequenceFunctions.map(
                        SequenceFunctions.take(DerivedSequence(grouped, HomeFunctions(3) as Any, 0), 10),
                        HomeFunctions(4)))
                // This pass differs from the candidate list in two ways: it has no cap, and it
                // keeps every entry whose key is in the catalog. Its only use is to collect
                // categories.
                val inCatalog = ArrayList<Any?>()
                for (entry in entries) {
                    val scored = entry as RatedItem
                    val itemKind = scored.item.kind
                    val itemId = scored.item.id
                    if (catalogKeySet.contains(Pair(itemKind, itemId))) {
                        inCatalog.add(entry)
                    }
                }
                val categories = ArrayList<Any?>()
                for (entry in inCatalog) {
                    val category = (entry as RatedItem).category
                    // Entries without a category add nothing to the category set.
                    if (category != null) {
                        categories.add(category)
                    }
                }
                val categorySet = CollectionFunctions.toSet(categories)
                val noCategories = categorySet.isEmpty()
                val related: ArrayList<Any?>
                // When no catalog entry has a category, related falls back to the candidates
                // shuffled with tomorrow's seed. For example, on day 19000 the daily picks use
                // seed 19000 and this fallback uses 19001, so the two orders differ.
                if (noCategories) {
                    val fallback = CollectionFunctions.take(
                            ListShuffles.shuffled(candidates, Randoms.seeded(today + 1L)), 20)
                    related = ArrayList(CollectionSizes.sizeOrDefault(fallback, 10))
                    for (scored in fallback) {
                        related.add((scored as RatedItem).item)
                    }
                } else {
                    // Otherwise, related draws from all entries filtered against the category set
                    // and the catalog keys. It uses today's seed and is capped at 20.
                    val matching = FilteringSequence(CollectionFunctions.asSequence(entries), true,
                            CapturingLambda(6, categorySet, catalogKeySet))
                    val chosen = CollectionFunctions.take(
                            ListShuffles.shuffled(SequenceFunctions.toList(matching), Randoms.seeded(today)), 20)
                    related = ArrayList(CollectionSizes.sizeOrDefault(chosen, 10))
                    for (scored in chosen) {
                        related.add((scored as RatedItem).item)
                    }
                }
                val uiState = viewModel.uiState
                var current: Any?
                var currentState: HomeUiState
                var recent: List<*>
                // The recent rows are rebuilt on every pass. The copy is written only if uiState
                // still holds the value read at the top of the pass, so a concurrent change forces
                // another pass.
                do {
                    current = uiState.value
                    currentState = current as HomeUiState
                    val dated = SequenceFunctions.toList(SequenceFunctions.map(
                            FilteringSequence(CollectionFunctions.asSequence(entries), true, HomeFunctions(5)),
                            HomeFunctions(viewModel)))
                    // When no entry passes HomeFunctions(5), the recent list is empty.
                    if (dated.isEmpty()) {
                        recent = EmptyList.INSTANCE
                    } else {
                        val timestamps = ArrayList<Any?>()
                        for (element in dated) {
                            val addedAt = (element as NoveltyRow).addedAt
                            var boxed: Long? = addedAt
                            // An addedAt of zero or below counts as missing and is left out of the
                            // timestamps.
                            if (addedAt <= 0L) {
                                boxed = null
                            }
                            if (boxed != null) {
                                timestamps.add(boxed)
                            }
                        }
                        // With no timestamps, both ends default to 0. The span is then 0, and the
                        // year-based ordering is used.
                        val newest = CollectionFunctions.maxOrNull(timestamps) as Long?
                        val newestValue = newest ?: 0L
                        val oldest = CollectionFunctions.minOrNull(timestamps) as Long?
                        val span = newestValue - (oldest ?: 0L)
                        val ordered: List<*>
                        // Sort by date added when enough items carry timestamps spread over at least a week (in seconds)
                        if (timestamps.size >= 5 && span >= 604800L) {
                            // For example, five rows whose addedAt values run from 1000000 to
                            // 1700000 give a span of 700000, which is at least 604800. Rows with a
                            // positive addedAt are then sorted by NoveltyComparator(0), and four
                            // such rows would fall to the year branch instead.
                            val withDate = ArrayList<Any?>()
                            for (element in dated) {
                                if ((element as NoveltyRow).addedAt > 0L) {
                                    withDate.add(element)
                                }
                            }
                            ordered = CollectionFunctions.sortedWith(withDate, NoveltyComparator(0))
                        } else {
                            val withYear = ArrayList<Any?>()
                            for (element in dated) {
                                val year = (element as NoveltyRow).year
                                // Only rows whose year falls in 1900 through 2100 are kept. Rows
                                // with other years are dropped from the recent list in this
                                // branch.
                                if (1900 <= year && year < 2101) {
                                    withYear.add(element)
                                }
                            }
                            ordered = CollectionFunctions.sortedWith(withYear, NoveltyComparator(1))
                        }
                        // At most 20 rows become the recent items.
                        val latest = CollectionFunctions.take(ordered, 20)
                        val latestItems = ArrayList<Any?>(CollectionSizes.sizeOrDefault(latest, 10))
                        for (element in latest) {
                            latestItems.add((element as NoveltyRow).item)
                        }
                        recent = latestItems
                    }
                } while (!uiState.compareAndSet(current, HomeUiState.copy(currentState, null, null, related,
                                noCategories, dailyPicks, topPicks, recent, 3)))
                // Through the copy, the related, noCategories, dailyPicks, topPicks and recent
                // values all reach uiState in a single compareAndSet.
                return Unit.INSTANCE
            }
            2 -> {
                // The callback in state runs only when the screen state held in firstArg reports
                // completed. Otherwise this branch does nothing.
                if (((firstArg as State<Any?>).value as ScreenState).completed) {
                    (state as Function0<*>).invoke()
                }
                return Unit.INSTANCE
            }
            3 -> {
                val context = (state as CoroutineScope).coroutineContext
                val holder = firstArg as CallHolder
                try {
                    // Registers threadState for completion of the scope's job. JobSupport uses the
                    // internal registration, and other Job types go through invokeOnCompletion
                    // with an adapter around threadState.
                    val job = CoroutineSupport.jobOf(context)
                    val threadState = ThreadState(job)
                    threadState.cancelHandle = if (job is JobSupport) {
                        job.invokeOnCompletionInternal(true, true, threadState)
                    } else {
                        job.invokeOnCompletion(true, true,
                                FunctionReferenceAdapter(1, threadState, CompletionHandler::class.java, "invoke",
                                        "invoke(Ljava/lang/Throwable;)V", 0, 4))
                    }
                    val updater = ThreadState.stateUpdater
                    // Status 0 is confirmed with compareAndSet before the call runs, and a failed
                    // swap retries the read. Statuses 2 and 3 also go on to the call, while any
                    // other status is passed to invalidState.
                    while (true) {
                        val threadStatus = updater.get(threadState)
                        if (threadStatus != 0) {
                            if (threadStatus != 2 && threadStatus != 3) {
                                ThreadState.invalidState(threadStatus)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, threadStatus, 0)) {
                            continue
                        }
                        try {
                            // The blocking call runs on the current thread, and its result is
                            // returned as this kind's value.
                            return BlockingCall.execute(holder.call)
                        } finally {
                            // Runs in finally, so the thread's interrupt handling is settled
                            // whether the call returns or throws.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the call is rethrown as a CancellationException, which
                    // keeps the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            4 -> {
                // When the string state held in firstArg is not null, it is passed to the callback
                // held in state.
                val value = (firstArg as State<Any?>).value as String?
                if (value != null) {
                    (state as Function1<Any?, *>).invoke(value)
                }
                return Unit.INSTANCE
            }
            5 -> {
                // The roles are the reverse of kind 4: the string is in state and the callback is
                // in firstArg.
                val value = state as String?
                if (value != null) {
                    (firstArg as Function1<Any?, *>).invoke(value)
                }
                return Unit.INSTANCE
            }
            6 -> {
                val viewModel = state as app.browse.BrowseViewModel
                val storeKind = firstArg as StoreKind
                // Nothing changes when the requested kind equals the kind already in uiState. The
                // check is repeated just before the reset.
                if (storeKind != (viewModel.uiState.value as StorefrontUiState).kind) {
                    val emptyMap = EmptyMap.INSTANCE
                    if (storeKind != (viewModel.uiState.value as StorefrontUiState).kind) {
                        // The loaded keys and the counts are cleared before the state copy, so
                        // nothing from the old kind carries over.
                        viewModel.loadedKeys.clear()
                        viewModel.countsByKey = emptyMap
                        val flow = viewModel.uiState
                        while (true) {
                            val value = flow.value
                            val emptyList = EmptyList.INSTANCE
                            // Retries until the copy with the new kind, the status, an empty map,
                            // null and two empty lists is stored over the value that was read.
                            if (flow.compareAndSet(value, StorefrontUiState.copy(value as StorefrontUiState, storeKind,
                                            StoreStatus.INSTANCE, emptyMap, null, emptyList, emptyList, 8))) {
                                break
                            }
                        }
                        // The kind is read again after refresh, so the load launched next uses
                        // whatever kind uiState holds at that point.
                        viewModel.refresh(false)
                        val newKind = (viewModel.uiState.value as StorefrontUiState).kind
                        CoroutineSupport.launch(m0_2.k(viewModel), null, null, LoadStoreCoroutine(newKind, viewModel, null), 3)
                    }
                }
                return Unit.INSTANCE
            }
            7 -> {
                val context = state as Context
                val imageLoader = ImageLoaders.get(context)
                // Each store item in the current storefront state is checked for an image URL to
                // request.
                val iterator = ((firstArg as State<Any?>).value as StorefrontUiState).items.iterator()
                while (iterator.hasNext()) {
                    var imageUrl = (iterator.next() as StoreItem).imageUrl
                    if (imageUrl != null) {
                        // A blank URL is treated the same as a missing one and gets no request.
                        if (StringFunctions.isBlank(imageUrl)) {
                            imageUrl = null
                        }
                        if (imageUrl != null) {
                            val builder = ImageRequestBuilder(context)
                            builder.data = imageUrl
                            val request = builder.build()
                            val loaderScope = imageLoader.scope
                            val task = EnqueueCoroutine(imageLoader, request, null, 0)
                            val emptyContext = EmptyCoroutineContext.INSTANCE
                            val start = CoroutineStart.DEFAULT
                            // The request coroutine takes its context from the image loader's
                            // scope, not from this coroutine.
                            val launchContext = CoroutineSupport.newCoroutineContext(loaderScope, emptyContext)
                            val coroutine: AbstractCoroutine<kotlin.Unit> = StandaloneCoroutine(launchContext, true, 0)
                            // Starts with CoroutineStart.DEFAULT, so the enqueue task is scheduled
                            // at once on that context.
                            coroutine.start(start, coroutine, task)
                        }
                    }
                }
                return Unit.INSTANCE
            }
            8 -> {
                // With a null key, nothing is loaded.
                val key = state as String?
                if (key != null) {
                    val viewModel = firstArg as app.browse.BrowseViewModel
                    // loadCategory is called with false, and only when rails has no entry for the
                    // key.
                    if ((viewModel.uiState.value as StorefrontUiState).rails[key] == null) {
                        viewModel.loadCategory(key, false)
                    }
                }
                return Unit.INSTANCE
            }
            else -> {
                val viewModel = state as app.browse.BrowseViewModel
                // Entries are mapped by HomeFunctions(27), results that map to null are dropped,
                // and the rest are read as (key, value) pairs.
                val pairs = SequenceFunctions.mapNotNull(CollectionFunctions.asSequence(firstArg as List<*>), HomeFunctions(27))
                // LinkedHashMap keeps the groups in the order their keys first appear.
                val grouped = LinkedHashMap<Any?, Any?>()
                val iterator = FilteringIterator(pairs)
                while (iterator.hasNext()) {
                    val pair = iterator.next() as Pair<*, *>
                    val groupKey = pair.first
                    var group = grouped[groupKey]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        grouped[groupKey] = group
                    }
                    (group as MutableList<Any?>).add(pair.second)
                }
                // Each key maps to a pair of the group's size and its first non-blank value. For
                // example, values "", "Jazz" and "Rock" give (3, "Jazz"), and null with "  " gives
                // (2, null).
                val summary = LinkedHashMap<Any?, Any?>(MapSizes.mapCapacity(grouped.size))
                for (entry in grouped.entries) {
                    val key = entry.key
                    val values = entry.value as List<*>
                    val count = values.size
                    // First non-blank value of the group, if any
                    var firstNonBlank: Any? = null
                    for (candidate in values) {
                        val text = candidate as String?
                        if (text != null && !StringFunctions.isBlank(text)) {
                            firstNonBlank = candidate
                            break
                        }
                    }
                    summary[key] = Pair(count, firstNonBlank)
                }
                // The summary replaces countsByKey as a whole.
                viewModel.countsByKey = summary
                val today = LocalDate.now().toEpochDay()
                // This is a second, independent pass over the same list. Entries are mapped by
                // HomeFunctions(28), filtered by HomeFunctions(29), run through DerivedSequence
                // with StoreComparator(1) and capped at 40.
                val mapped = SequenceFunctions.map(CollectionFunctions.asSequence(firstArg as List<*>), HomeFunctions(28))
                val filtered = FilteringSequence(mapped, true, HomeFunctions(29))
                // The result is shuffled with today's seed and cut to at most 6, and that list is
                // what invoke returns for this kind.
                return CollectionFunctions.take(ListShuffles.shuffled(SequenceFunctions.toList(
                                SequenceFunctions.take(DerivedSequence(filtered, StoreComparator(1), 2), 40)),
                        Randoms.seeded(today)), 6)
            }
        }
    }
}

/** Kind 0 run in this scope: the job held in [slot] is replaced by a new one. */
internal suspend fun CoroutineScope.storeSyncCoroutine(slot: JobSlot): Any? =
    (StoreSyncCoroutine(slot, null, 0) as suspend CoroutineScope.() -> Any?)(this)
