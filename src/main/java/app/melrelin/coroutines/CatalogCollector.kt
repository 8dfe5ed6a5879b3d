/*
 * emit never completes normally. The first value a flow delivers fails the collecting coroutine
 * with an IllegalStateException naming the kind, whichever holders and task were given.
 */
package app.melrelin.coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of BackgroundJob's variant 9, a merged lambda selected by [kind], given three
 * mutable holders and the flow's owner. The variant is not launched by the app and no kind's body
 * is known, so every kind throws, as the merged lambdas here do for a kind they lack.
 */
class CatalogCollector(
    val first: kotlin.jvm.internal.a0_2,
    val second: kotlin.jvm.internal.a0_2,
    val third: kotlin.jvm.internal.a0_2,
    val task: EpgSyncTask,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw IllegalStateException("CatalogCollector kind $kind")
}
