package flows

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Holder of kotlinx.coroutines.flow.SharedFlowKt's MutableSharedFlow, called in its `$default` form. */
object FlowFactory {
    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) with the default mask of its
     * `$default` form: bit 0 replay, bit 1 extraBufferCapacity, bit 2 onBufferOverflow; a set bit
     * takes the library's default (replay is always the default here, as no value is passed).
     */
    fun <T> create(extraBufferCapacity: Int, defaults: Int, onBufferOverflow: BufferOverflow?): MutableSharedFlow<T> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = if (defaults and 2 != 0) 0 else extraBufferCapacity,
            onBufferOverflow = if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
        )
}
