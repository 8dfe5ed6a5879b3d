package imageloading

import coil.ImageLoader
import coil.request.ImageRequest

/** Stands for coil's internal RealImageLoader.enqueue job body: executes [request]; kind is unused. */
class EnqueueCoroutine(
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        imageLoader.execute(request)
    }
}
