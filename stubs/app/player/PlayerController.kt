package app.player

/**
 * Stand-in for compose foundation's internal magnifier node as BackgroundJob's variant 11 (the
 * node's draw loop) reads it: the draw-signal channel it waits on and the platform magnifier whose
 * content it updates after a frame. The library runs that loop itself; nothing of the app makes one.
 */
abstract class PlayerController {
    abstract val signals: Signals?
    abstract val session: Session?

    /** The draw-signal channel: d() receives the next signal. */
    interface Signals {
        suspend fun d(): Any?
    }

    /** The platform magnifier: tick() updates its content. */
    interface Session {
        fun tick()
    }
}
