/*
 * Compose runtime helpers that take their composer or context explicitly: a node update step,
 * snapshot flows, frame clock lookup, state creation and a coroutine scope tied to the
 * composition.
 */
package o0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** R8-merged holder of compose runtime top-level functions. */
object d_2 {
    /** Updater.set(value, block): applies block to the current node when value is new. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun S(block: Function2<*, *, *>, value: Any?, composer: Composer) {
        // While inserting, the block always runs. Otherwise it runs only when the remembered slot
        // differs. Example: slot holds 5, value 5 does nothing; value 6 stores 6 and applies.
        if (composer.inserting || composer.rememberedValue() != value) {
            // Storing before apply makes the next call compare against the new value.
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** snapshotFlow(block). */
    @JvmStatic
    fun <R> T(block: () -> R): Flow<R> = snapshotFlow(block)

    /** context.monotonicFrameClock: the frame clock of [context] (throws when it has none). */
    @JvmStatic
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun G(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun <T> L(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /**
     * createCompositionCoroutineScope(EmptyCoroutineContext, composer), as rememberCoroutineScope
     * runs it: the composition's apply context with a child Job.
     */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun A(composer: Composer): kotlinx.coroutines.CoroutineScope {
        val applyContext = composer.applyCoroutineContext
        // The new Job is a child of the apply context's Job, or a root Job if there is none.
        // Cancelling this scope leaves the parent running, and cancelling the parent cancels the
        // scope.
        return kotlinx.coroutines.CoroutineScope(applyContext + kotlinx.coroutines.Job(applyContext[kotlinx.coroutines.Job]))
    }
}
