/*
 * update receives whole seconds since the epoch, not milliseconds, on each tick.
 */
package app.melrelin.coroutines

/**
 * What BackgroundJob's variant 4 stores the time into (epoch seconds, every 30 s). The variant is
 * not launched by the app, and no class of it is known to be this one.
 */
interface TimestampHolder {
    fun update(epochSeconds: Long)
}
