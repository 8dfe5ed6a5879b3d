/*
 * actionType 0 calls reload(true). Any other value passes the rate-limited toast string from the
 * application's resources to eventFlow.c.
 */
package app.browse

import com.melrelin.app.R

private class RateLimitAction(private val viewModel: BrowseViewModel, private val actionType: Int) :
    () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> viewModel.reload(true)
            else -> viewModel.eventFlow.c(viewModel.getApplication<android.app.Application>().getString(R.string.toast_rate_limited))
        }
    }
}
