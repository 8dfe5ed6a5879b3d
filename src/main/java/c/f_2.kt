/*
 * For kind 1, on each ON_START, launches in the given scope a reload of the saved session, then
 * starts SuspendTask kind 21 with it.
 */
package c

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.di.ServiceLocator
import app.melrelin.coroutines.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Merged lifecycle observers; kind 1 re-checks the saved login in [scope] each time the app comes
 * back to the foreground, as the start does, so the entitlement follows the account's status.
 */
class f_2(private val kind: Int, private val context: Context, private val scope: CoroutineScope) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other kind or event returns at once.
        if (kind != 1 || event != Lifecycle.Event.ON_START) return
        val application = context.applicationContext as Application
        scope.launch {
            // When no saved session exists, the coroutine ends without starting the task.
            val session = ServiceLocator.sessionRepository(application).load() ?: return@launch
            // Launched as a child of the outer coroutine, so cancelling the scope also cancels the
            // task.
            @Suppress("UNCHECKED_CAST")
            launch(block = SuspendTask(application, session, null, 21) as suspend CoroutineScope.() -> Unit)
        }
    }
}
