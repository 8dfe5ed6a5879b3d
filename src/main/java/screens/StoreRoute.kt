/*
 * Compiled entry for the storefront route. It wraps StoreHelpers.StoreRoute in a composable lambda
 * and invokes that through its (Composer, Int) form with the navigation graph's composer. Each
 * Any?-returning callback is adapted to the Unit-returning form StoreRoute takes. The modifier and
 * changed values are not forwarded.
 */
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.store2.StoreHelpers
import com.melrelin.app.core.data.StoreKind

/**
 * Compiled form of the storefront route called by the navigation graph with an explicit composer:
 * hands on to StoreHelpers.StoreRoute (the storefront of [kind]); the modifier is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun StoreRoute(
    kind: StoreKind,
    onOpenDetail: (Any?) -> Any?,
    onOpenHome: () -> Any?,
    onOpenGuide: () -> Any?,
    onOpenMovies: () -> Any?,
    onOpenSeries: () -> Any?,
    onOpenFavorites: () -> Any?,
    onOpenSearch: () -> Any?,
    onOpenSettings: () -> Any?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    // The lambda captures the callbacks, so each call from StoreRoute reaches the caller's
    // function. onOpenDetail passes its argument unchanged.
    val content: @Composable () -> Unit = {
        StoreHelpers.StoreRoute(
            kind = kind,
            onOpenDetail = { onOpenDetail(it) },
            onOpenHome = { onOpenHome() },
            onOpenGuide = { onOpenGuide() },
            onOpenMovies = { onOpenMovies() },
            onOpenSeries = { onOpenSeries() },
            onOpenFavorites = { onOpenFavorites() },
            onOpenSearch = { onOpenSearch() },
            onOpenSettings = { onOpenSettings() },
        )
    }
    // Invoked with 0 as the changed flags, whatever changed holds.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
}
