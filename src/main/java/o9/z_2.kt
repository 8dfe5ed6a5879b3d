package o9

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** kotlinx.coroutines' BuildersKt and CoroutineScopeKt statics (R8 holder). */
object z_2 {
    /** scope.isActive. */
    fun m(scope: CoroutineScope): Boolean = scope.isActive

    /** launch$default: bit 0 of [mask] defaults the context, bit 1 the start. */
    @Suppress("UNCHECKED_CAST")
    fun o(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        coroutinecore.CoroutineSupport.launch(scope, context, start, block, mask)
}
