/*
 * Collection reaches the flow through events.flow. EpgSyncTask exposes the same Events type, so
 * either owner is read the same way.
 */
package app.melrelin.coroutines

import kotlinx.coroutines.flow.Flow

/**
 * What BackgroundJob's variant 2 collects from: an owner of an event source. The variant is not
 * launched by the app, and no class of it is known to be this one.
 */
interface ChannelFlowHolder {
    val events: Events

    /** An event source, read as a flow. */
    interface Events {
        val flow: Flow<Any?>
    }
}
