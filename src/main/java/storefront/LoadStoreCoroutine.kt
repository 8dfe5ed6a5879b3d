package storefront

import app.browse.BrowseViewModel
import app.browse.StoreRequestLambda
import com.melrelin.app.core.data.StoreKind

/** Loads the categories (and the spotlight) of [kind] after the storefront switched to it: the storefront's own request. */
@Suppress("FunctionName")
fun LoadStoreCoroutine(kind: StoreKind, viewModel: BrowseViewModel, completion: Any?) = StoreRequestLambda(0, kind, viewModel, completion)
