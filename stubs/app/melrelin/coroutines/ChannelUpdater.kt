package app.melrelin.coroutines

/** Stand-in for an unidentified library type that startChannelSync hands to ChannelStore.update. */
interface ChannelUpdater
