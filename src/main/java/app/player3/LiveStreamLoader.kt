/*
 * Loads every live stream from the catalog and publishes the list to channelsState. A non-success
 * result or null data publishes an empty list instead.
 */
package app.player3

import com.melrelin.app.core.data.ApiResult
import kotlinx.coroutines.CoroutineScope

class LiveStreamLoader(private val viewModel: PlayerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.catalog.allLiveStreams()
        viewModel.liveStreams = if (result is ApiResult.Success) {
            result.data ?: emptyList()
        } else {
            emptyList()
        }
        // Publishing after the assignment keeps liveStreams and the published value the same list.
        viewModel.channelsState.publish(viewModel.liveStreams)
    }
}

/** Publishes a new value to the state's collectors. */
internal fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.publish(value: T) {
    this.value = value
}
