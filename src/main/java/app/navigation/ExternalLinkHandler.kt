/*
 * Acts as a one-argument function whose behaviour is fixed by the mode chosen at construction. The
 * scope-taking constructor selects mode 0, which opens its String argument through an ACTION_VIEW
 * intent. The context-only constructor selects mode 1, which walks the context chain to an
 * Activity, changes its requested orientation and returns b0.d0_2(activity, 5).
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope

class ExternalLinkHandler private constructor(
    private val mode: Int,
    private val context: Context
) : (Any?) -> Any? {

    constructor(context: Context) : this(1, context)

    /**
     * The scope argument only selects mode 0 and is not stored.
     */
    constructor(scope: AnimatedContentScope, context: Context) : this(0, context)

    override fun invoke(p1: Any?): Any {

        when (mode) {
            0 -> {
                val url = p1 as String
                // Any Throwable from Uri.parse or startActivity, such as no app handling the URI,
                // is passed to n1.d0_2.n instead of escaping, and Unit is still returned.
                try {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Throwable) {
                    n1.d0_2.n(e)
                }
                return Unit
            }
            else -> {
                // Unwraps the context to find the hosting activity, then forces landscape.
                var activity: Activity? = null
                var ctx: Context = context
                while (true) {
                    // A context that is not a ContextWrapper ends the walk with null;
                    // setRequestedOrientation is then skipped and b0.d0_2 receives null.
                    if (ctx !is ContextWrapper) {
                        activity = null
                        break
                    }
                    if (ctx is Activity) {
                        activity = ctx
                        break
                    }
                    ctx = ctx.baseContext
                }
                if (activity != null) {
                    activity.setRequestedOrientation(6)
                }
                return b0.d0_2(activity, 5)
            }
        }
    }
}
