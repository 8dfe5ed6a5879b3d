/*
 * Builds a coil memory cache capped at share b of available memory; b must be set before a() is
 * called.
 */
package a7

import android.content.Context
import coil.memory.MemoryCache

/** coil's MemoryCache.Builder with its size share as field b and build() as a(). */
class b_2(private val context: Context) {
    var b = 0.2

    fun a(): MemoryCache = MemoryCache.Builder(context).maxSizePercent(b).build()
}
