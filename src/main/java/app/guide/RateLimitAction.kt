/*
 * Runs a guide action picked by a code: 0 force-reloads channels, and any other code emits the
 * rate-limited toast text.
 */
package app.guide

import com.melrelin.app.R

class RateLimitAction(val fn: GuideViewModel, val onClick: Int) : () -> Unit {
        override fun invoke() {
            when (onClick) {
                0 -> fn.loadChannels(forceRefresh = true)
                else -> fn.loadRequests.tryEmit(fn.context.getString(R.string.toast_rate_limited))
            }
        }
    }
