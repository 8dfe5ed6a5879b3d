/*
 * Its events share ChannelFlowHolder's Events type, so collection reads events.flow the same way.
 */
package app.melrelin.coroutines

/**
 * What BackgroundJob's variant 9 collects from: an owner of an event source. The variant is not
 * launched by the app, and no class of it is known to be this one.
 */
interface EpgSyncTask {
    val events: ChannelFlowHolder.Events
}
