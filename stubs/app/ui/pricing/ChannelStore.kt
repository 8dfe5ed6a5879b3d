package app.ui.pricing

import app.melrelin.coroutines.ChannelUpdater

/**
 * Stand-in for an unidentified library type of the merged coroutine bodies (ChannelSyncJob's
 * startChannelSync, BackgroundJob's variant 13); nothing of the app makes one.
 */
interface ChannelStore {
    suspend fun update(updater: ChannelUpdater)
    suspend fun handler(store: ChannelStore): Any?
}
