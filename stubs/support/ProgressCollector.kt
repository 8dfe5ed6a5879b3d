package support

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for navigation-compose NavHost's predictive-back collector lambda
 * (`{ inPredictiveBack = true; progress = it.progress }`).
 */
class ProgressCollector(val kind: Int, val showing: MutableState<Any?>, val progress: MutableFloatState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        showing.value = true
        progress.floatValue = (value as BackEventCompat).progress
    }
}
