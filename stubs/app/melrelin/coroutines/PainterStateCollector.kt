package app.melrelin.coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for Coil's image painter state update (the painter's own function reference, the
 * collector of BackgroundJob's variant 14). The painter stand-in has no state to update; Coil does
 * it at run time.
 */
class PainterStateCollector(val painter: ImagePainter) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
