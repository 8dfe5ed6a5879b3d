@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package androidx.compose.foundation.relocation

import androidx.compose.ui.Modifier

/** BringIntoViewRequesterKt (R8 holder). */
object a_2 {
    /** Modifier.bringIntoViewRequester(requester). */
    fun a(modifier: Modifier, requester: BringIntoViewRequester): Modifier = modifier.bringIntoViewRequester(requester)
}
