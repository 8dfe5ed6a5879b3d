package app.melrelin.coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of BackgroundJob's variant 2, a merged lambda selected by [kind], given a mutable
 * holder and the flow's owner. The variant is not launched by the app and no kind's body is known,
 * so every kind throws, as the merged lambdas here do for a kind they lack.
 */
internal fun swapAction(kind: Int, holder: kotlin.jvm.internal.a0_2, owner: ChannelFlowHolder): FlowCollector<Any?> =
    FlowCollector { throw IllegalStateException("swapAction kind $kind") }
