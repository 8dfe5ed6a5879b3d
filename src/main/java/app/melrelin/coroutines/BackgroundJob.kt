/*
 * Runs one of several suspend jobs chosen by a numeric case id, casting the untyped argument to
 * the type that case expects. Most cases collect a flow or loop without end, so the call returns
 * only when that flow completes or the coroutine is cancelled at a delay, collect or frame wait.
 * Every branch except case 6 falls through to return Unit. An argument of the wrong type for its
 * case throws ClassCastException at the cast.
 */
package app.melrelin.coroutines

import app.browse.BrowseViewModel
import app.home.BrowseViewModel as HomeBrowseViewModel
import app.player.PlayerController
import app.search.SearchViewModel
import app.search.loadCatalog
import app.store.JobSlot
import app.store.storeSyncCoroutine
import app.ui.pricing.ChannelStore
import androidx.compose.runtime.MutableState
import runtime.frameClockOf as frameClock
import runtime.withFrame as awaitFrame
import ui.PlaylistLoader
import com.melrelin.app.core.data.ProviderThunk
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs the background job selected by [caseId] on [arg]. Only job 6 yields a
 * value of its own; the others yield [Unit] or never return.
 */
internal suspend fun runBackgroundJob(caseId: Int, arg: Any): Any? {
    // Any id outside 0 through 14, negative ids included, reaches the else branch and is cast to
    // BrowseViewModel.
    when (caseId) {
        0 -> {
            val slot = arg as JobSlot
            // coroutineScope suspends until the block and any coroutines started in its scope have
            // finished, so the sync is fully awaited before Unit is returned.
            coroutineScope {
                storeSyncCoroutine(slot)
            }
        }
        1 -> {
            (arg as SuspendAction).perform(null)
        }
        2 -> {
            val viewModel = arg as ChannelFlowHolder
            val updatedSettings = kotlin.jvm.internal.a0_2()
            val mutex = viewModel.events.flow
            val option2 = swapAction(4, updatedSettings, viewModel)
            mutex.collect(option2)
        }
        3 -> {
            (arg as SuspendReceiver).process()
        }
        4 -> {
            val holder = arg as TimestampHolder
            // Every 30 s, store the current time in seconds.
            while (true) {
                // The wait comes before each update, so the first timestamp is stored 30 s after
                // start, not at once.
                delay(30_000L)
                // Integer division drops the milliseconds, so 90_500 ms becomes 90.
                holder.update(System.currentTimeMillis() / 1000)
            }
        }
        5 -> {
            val home = arg as HomeBrowseViewModel
            val itemsFlow = home.watchHistoryRepository.getItems()
            // Each list the repository emits goes to putWatchHistory with the view model, in
            // emission order, until the flow completes.
            itemsFlow.collect { items -> putWatchHistory(home, items) }
        }
        6 -> {
            val callback = arg as (Long) -> Any?
            delay(16L)
            // The callback gets the monotonic nanosecond reading taken after the 16 ms wait, and
            // its result is returned directly instead of Unit.
            return callback(System.nanoTime())
        }
        7 -> {
            val loader = arg as PlaylistLoader
            loader.loadPlaylist()
        }
        8 -> {
            val state = arg as MutableState<Boolean>
            // A set flag is cleared again after 5 s.
            if (state.value) {
                delay(5000L)
                state.value = false
            }
        }
        9 -> {
            val task = arg as EpgSyncTask
            val first = kotlin.jvm.internal.a0_2()
            val second = kotlin.jvm.internal.a0_2()
            val third = kotlin.jvm.internal.a0_2()
            val flow = task.events.flow
            val collector = CatalogCollector(first, second, third, task, 1)
            flow.collect(collector)
        }
        10 -> {
            val checker = arg as SuspendChecker
            val collector = null
            checker.tryWithSuspension(collector)
        }
        11 -> {
            val controller = arg as PlayerController
            // Waits for each signal; while a session exists, awaits a frame and updates it.
            while (true) {
                controller.signals?.d()
                if (controller.session != null) {
                    frameClock(coroutineContext).awaitFrame(UnitAction(0, LoopTarget))
                    controller.session?.tick()
                }
            }
        }
        12 -> {
            val controller = arg as SearchViewModel
            while (true) {
                // Compare-and-set retry: the state is reread and copied with isLoading set, and
                // the loop repeats if another writer replaced the value between read and set, so
                // their changes to other fields survive.
                val currentState = controller.mutableState.value
                var newState = currentState.copy(isLoading = true)
                if (controller.mutableState.compareAndSet(currentState, newState)) break
            }

            // The catalog load runs in the given context, and the flag is cleared only after it
            // returns.
            withContext(o9.g0.a) {
                controller.loadCatalog()
            }

            // Same retry pattern as above, this time clearing isLoading.
            while (true) {
                val currentState = controller.mutableState.value
                var newState = currentState.copy(isLoading = false)
                if (controller.mutableState.compareAndSet(currentState, newState)) break
            }
        }
        13 -> 
        {
            val store = arg as ChannelStore
            store.handler(store)
        }
        14 -> 
        {
            val painter = arg as ImagePainter
            val requestSource = ProviderThunk(painter, 3)

            val requests = ioFlow(requestSource)

            val loadLatest = androidx.lifecycle.c0_2(painter, null, 27)
            val results = s9.j_2(
                r9.v_2(loadLatest, null),
                requests,
                EmptyCoroutineContext,
                -2,
                BufferOverflow.SUSPEND,
            )

            results.collect(PainterStateCollector(painter))
        }
        else -> {
            val viewModel = arg as BrowseViewModel
            val itemsFlow = viewModel.myListRepository.getItems()
            // Each emitted list is handed to putStreamState with the view model until the flow
            // completes.
            itemsFlow.collect { items -> putStreamState(viewModel, items) }
        }
    }
    return Unit
}
