/*
 * Loads the paywall price once, when the view model is created, in viewModelScope, so the work is
 * cancelled if the view model is cleared first. The result is stored in priceLabel for the UI to
 * collect.
 */
package app.pricing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import app.ui.pricing.CoroutineStepLambda
import com.melrelin.app.core.data.PlansRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The paywall's price: priceLabel holds the cheapest plan formatted like "R$ 19,90", or null while
 * loading and when the server offers no priced plan.
 */
class PricingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Looked up once from the service locator while the view model is being built.
     */
    val plansRepository: PlansRepository = ServiceLocator.plansRepository(application)

    /**
     * Starts as null, so the UI has no price to show until the launched work stores one.
     */
    val priceLabel: MutableStateFlow<Any?> = MutableStateFlow(null)

    init {
        // CoroutineStepLambda case 3 asks the repository and formats the price into priceLabel.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = CoroutineStepLambda(this, null, 3) as suspend CoroutineScope.() -> Unit)
    }
}
