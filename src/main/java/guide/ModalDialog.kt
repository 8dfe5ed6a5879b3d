/*
 * Shows the subscription paywall: a fixed list of features, the price label collected from the
 * pricing view model, and callbacks for subscribing and for leaving. The view model comes from the
 * caller when given, otherwise from the current ViewModelStoreOwner.
 */
package guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.PaywallContent
import app.pricing.PricingViewModel

/** What the plans unlock, listed on the paywall. */
private val paywallFeatures = listOf(
    "Canais ao vivo com guia de programação",
    "Filmes e séries quando quiser",
    "Continue de onde parou em qualquer tela",
)

/**
 * The upsell route: the paywall with the cheapest plan's price from PricingViewModel (blank when
 * there is none). text is the subscribe action; onDismissed leaves the paywall.
 */
@Composable
fun ModalDialog(text: () -> Any?, onDismissed: () -> Any?, pricingViewModel: PricingViewModel? = null) {
    // A passed model is used as is; otherwise viewModel() yields the instance scoped to the
    // current store owner, which stays the same across recompositions.
    val model = pricingViewModel ?: viewModel<PricingViewModel>()
    // Recomposes whenever priceLabel emits; a null price is shown as an empty string.
    val price = model.priceLabel.collectAsState().value as String?
    PaywallContent(
        features = paywallFeatures,
        priceStr = price.orEmpty(),
        onSubscribe = { text() },
        onBack = { onDismissed() },
    )
}
