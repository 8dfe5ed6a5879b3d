/*
 * Wraps one EPG load as a suspend function of a scope; invoking it ignores the scope and calls
 * runLoadCategory with the stored stream id and refresh flag.
 */
package app.guide

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads one channel's short EPG into the guide state (launched by [GuideViewModel.loadPage]). */
class LoadEpgCoroutine(
    val streamId: Int,
    val viewModel: GuideViewModel,
    completion: Continuation<Unit>?,
    val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.runLoadCategory(streamId, forceRefresh)
}
