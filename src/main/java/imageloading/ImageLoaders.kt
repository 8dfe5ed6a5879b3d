/*
 * Returns coil's singleton image loader through its Context extension.
 */
package imageloading

import android.content.Context
import coil.ImageLoader
import coil.imageLoader

/** coil.Coil's imageLoader(context). */
object ImageLoaders {
    fun get(context: Context): ImageLoader = context.imageLoader
}
