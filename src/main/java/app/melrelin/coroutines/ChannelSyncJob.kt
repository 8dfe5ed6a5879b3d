package app.melrelin.coroutines

import androidx.navigation.NavBackStackEntry
import app.store.ProgramCache
import app.player.ChannelState
import app.player.ChannelListFlow
import app.player.ChannelRepository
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
 * Once the state has reached its target, completes every listed entry and
 * removes all map keys other than the target entry's id.
 */
internal fun finishChannelSync(
    playlistRepository: ChannelRepository,
    channelsFlow: ChannelListFlow,
    channelFlowState: ChannelState,
    lastResultIptv: MutableMap<String, Any?>,
) {
    val target = channelFlowState.target
    // Nothing is completed or removed unless the current state equals the target value.
    if (channelFlowState.state.current() == target.value) {
        val channels = channelsFlow.value as List<NavBackStackEntry>
        for (id in channels) {
            playlistRepository.state().complete(id)
        }

        // filter builds a separate map, so removing keys from lastResultIptv during forEach does
        // not disturb the iteration.
        lastResultIptv
            .filter { it.key != (target.value as NavBackStackEntry).id }
            .forEach { (key, _) -> lastResultIptv.remove(key) }
    }
}
