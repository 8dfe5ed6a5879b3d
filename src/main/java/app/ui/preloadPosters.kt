/*
 * Runs StoreSyncCoroutine's block inside coroutineScope, so preloadPosters returns only after that
 * block and any children it launches have finished.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.State
import app.store.StoreSyncCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Prefetches the spotlight posters of the storefront state into Coil's cache (StoreSyncCoroutine kind 7). */
suspend fun preloadPosters(context: Context, state: State<*>) = coroutineScope {
    // The block receives this scope as its receiver.
    @Suppress("UNCHECKED_CAST")
    (StoreSyncCoroutine(context, state, null, 7) as suspend CoroutineScope.() -> Unit).invoke(this)
}
