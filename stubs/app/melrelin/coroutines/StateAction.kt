package app.melrelin.coroutines

/**
 * Stand-in for the onTap lambda of the tap detector in ActionCoroutine variant 3 (owner not
 * identified; nothing of the app starts it). It receives the tap offset and does nothing of its own.
 */
class StateAction(val state: androidx.compose.runtime.MutableState<*>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
