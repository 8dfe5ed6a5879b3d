package tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Holder for kotlinx.coroutines BuildersKt / JobKt / CoroutineScopeKt statics under other names. */
object TaskBuilders {
    /** launch$default: mask bit 1 = default context, bit 2 = default start. */
    fun startTask(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!,
        block
    )

    /** Job(parent) with the context's job as parent. */
    fun childJob(context: CoroutineContext): Job = Job(context[Job])

    /** coroutineScope(block) in its compiled form: the caller's continuation passed explicitly. */
    @Suppress("UNCHECKED_CAST")
    fun <R> runScoped(block: suspend CoroutineScope.() -> R, continuation: Continuation<*>): Any? =
        (suspend { coroutineScope(block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<R>)
}
