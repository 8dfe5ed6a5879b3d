package app.store

import app.ui.pricing.ChannelStore

/** Stand-in for an unidentified library type whose load(store) startChannelSync launches beside the update. */
interface ProgramCache {
    suspend fun load(store: ChannelStore)
}
