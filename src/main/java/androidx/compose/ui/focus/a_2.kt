package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** FocusChangedModifierKt / FocusEventModifierKt (R8 holder). */
object a_2 {
    /** Modifier.onFocusChanged(onChanged). */
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, onChanged: (Any?) -> Any?): Modifier = modifier.onFocusChanged(onChanged as (FocusState) -> Unit)

    /** Modifier.onFocusEvent(onEvent). */
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onEvent: (Any?) -> Any?): Modifier = modifier.onFocusEvent(onEvent as (FocusState) -> Unit)

    /** Modifier.focusRequester(requester). */
    fun b(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
