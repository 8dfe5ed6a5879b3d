/*
 * Opts the file in to experimental foundation APIs. Whatever kind is given, invoke casts requester
 * to BringIntoViewRequester and suspends until its element has been brought into view. The
 * completion argument isn't stored.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.melrelin.coroutines

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Merged suspend lambdas (the completion is the coroutine's); kind 1 brings [requester]'s element into view. */
class z1_2(
    private val requester: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> (requester as BringIntoViewRequester).bringIntoView()
        }
    }
}
