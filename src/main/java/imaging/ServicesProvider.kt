/*
 * Lets an implementer supply coil's image loader through buildImageLoader, which newImageLoader
 * forwards to.
 */
package imaging

import coil.ImageLoader
import coil.ImageLoaderFactory

/** coil's ImageLoaderFactory with its factory method under the app's name. */
interface ServicesProvider : ImageLoaderFactory {
    fun buildImageLoader(): ImageLoader

    override fun newImageLoader(): ImageLoader = buildImageLoader()
}
