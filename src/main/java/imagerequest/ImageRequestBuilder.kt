/*
 * Collects an image request's data in a mutable field, then builds a coil request for the given
 * context from it.
 */
package imagerequest

import android.content.Context
import coil.request.ImageRequest

/** coil's ImageRequest.Builder with its data set as a field, as the app's inlined builder does. */
class ImageRequestBuilder(private val context: Context) {
    @JvmField
    var data: Any? = null

    fun build(): ImageRequest = ImageRequest.Builder(context).data(data).build()
}
