package app.melrelin.coroutines

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.store.ProgramCache
import app.ui.pricing.ChannelStore
import app.player.complete
import app.player.current
import app.player.state
import app.player.target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Starts the channel update and the cached-programme load, both undispatched.
 */
internal fun CoroutineScope.startChannelSync(
    channelRepository: ChannelStore,
    channelUpdater: ChannelUpdater,
    programCache: ProgramCache,
) {
    // UNDISPATCHED runs each body on the caller's thread until its first suspension, so the update
    // starts before the cache load is launched.
    launch(start = CoroutineStart.UNDISPATCHED) {
        channelRepository.update(channelUpdater)
    }

    launch(start = CoroutineStart.UNDISPATCHED) {
        programCache.load(channelRepository)
    }
}

/**
 * Once the transition has reached its target, completes every visible entry and
 * removes all z-index keys other than the target entry's id.
 */
internal fun completeTransitions(
    composeNavigator: ComposeNavigator,
    visibleEntries: State<List<NavBackStackEntry>>,
    transition: Transition<NavBackStackEntry>,
    zIndices: MutableMap<String, Any?>,
) {
    val target = transition.target
    // Nothing is completed or removed unless the current state equals the target value.
    if (transition.state.current() == target.value) {
        val entries = visibleEntries.value
        for (entry in entries) {
            composeNavigator.state().complete(entry)
        }

        // filter builds a separate map, so removing keys from zIndices during forEach does
        // not disturb the iteration.
        zIndices
            .filter { it.key != target.value.id }
            .forEach { (key, _) -> zIndices.remove(key) }
    }
}
