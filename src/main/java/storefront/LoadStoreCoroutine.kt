package storefront

import app.browse.loadCategoriesCoroutine
import com.melrelin.app.core.data.StoreKind
import kotlinx.coroutines.CoroutineScope

/** Loads the categories (and the spotlight) of [kind] after the storefront switched to it. */
class LoadStoreCoroutine(
    private val kind: StoreKind,
    private val viewModel: StoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCategoriesCoroutine(kind)
    }
}
