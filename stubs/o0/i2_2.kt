package o0

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Stand-in for collectAsState's `withContext(context) { flow.collect { value = it } }` body (private lambda in compose runtime). */
class i2_2(val flow: Flow<Any?>, val producer: ProduceStateScope<Any?>, continuation: Continuation<Any?>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { producer.value = it }
    }
}
