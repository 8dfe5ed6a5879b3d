/*
 * Suspend function object that forwards kind to the view model's coroutine load.
 */
package app.browse

import com.melrelin.app.core.data.StoreKind
import kotlinx.coroutines.CoroutineScope

/**
 * The storefront's request for [kind], launched once its state shows loading: loads the kind's
 * categories and spotlight into [viewModel]. [screen] is the storefront screen that asked.
 */
class StoreRequestLambda(
    private val screen: Int,
    private val kind: StoreKind,
    private val viewModel: BrowseViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The load runs inside this call, so invoke completes only when the load does.
        viewModel.loadCategoriesCoroutine(kind)
    }
}
