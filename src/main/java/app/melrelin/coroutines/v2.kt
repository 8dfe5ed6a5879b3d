/*
 * Undoes an effect's registration when Compose disposes it. Kind 3 expects a LifecycleOwner and a
 * LifecycleObserver. Every other kind is treated as a ContentResolver and a ContentObserver, and
 * mismatched arguments fail with ClassCastException on dispose.
 */
package app.melrelin.coroutines

import android.content.ContentResolver
import android.database.ContentObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Dispose actions: kind 3 removes a lifecycle observer, kind 4 unregisters a content observer. */
class v2(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            else -> (first as ContentResolver).unregisterContentObserver(second as ContentObserver)
        }
    }
}
