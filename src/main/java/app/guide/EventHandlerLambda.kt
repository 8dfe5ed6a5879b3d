/*
 * Shows each emitted value as a short toast: a value equal to the rate-limit action is replaced by
 * its localized string, and any other value, null included, is shown through toString.
 */
package app.guide

import android.content.Context
import android.widget.Toast
import app.browse.BrowseAction
import com.melrelin.app.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a screen's one-off events as toasts. Kind 1 collects the storefront's events: a rate limit
 * shows toast_rate_limited, a text is shown as it is.
 */
class EventHandlerLambda(private val context: Context, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val text = if (value == BrowseAction.RateLimited) context.getString(R.string.toast_rate_limited) else value.toString()
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
