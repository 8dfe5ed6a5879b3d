package o

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for a compose animation produceState collector (private lambda in the library): each value goes to [updater]. */
class p_2(val producer: Any?, val state: Any?, val updater: MutableState<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        updater.value = value
    }
}
