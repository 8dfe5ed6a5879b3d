/*
 * Collects Coil settings in mutable fields, and buildServices then assembles an ImageLoader from
 * them.
 */
package builders

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions

/** coil's ImageLoader.Builder as the app fills it: request defaults and the two cache initializers. */
class ComponentBuilder(private val context: Context) {
    var defaults = DefaultRequestOptions()
    /**
     * Lazy, so a cache is created only when Coil first asks for it; a null field leaves the loader
     * without that cache.
     */
    var primary: Lazy<Any?>? = null
    var secondary: Lazy<Any?>? = null

    /**
     * Set primary and secondary before calling this; only transitionFactory is taken from
     * defaults.
     */
    fun buildServices(): ImageLoader = ImageLoader.Builder(context)
        .transitionFactory(defaults.transitionFactory)
        .memoryCache { primary?.value as MemoryCache? }
        .diskCache { secondary?.value as DiskCache? }
        .build()
}
