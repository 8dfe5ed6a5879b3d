package app.ui.pricing

import com.melrelin.app.core.data.PlansRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * PlansRepository.cheapestPriceCents called in its compiled form: runs it with [completion] and
 * returns the price, or COROUTINE_SUSPENDED when the request suspends (the price then resumes
 * [completion]).
 */
@Suppress("UNCHECKED_CAST")
fun PlansRepository.cheapestPriceCents(completion: Continuation<*>): Any? =
    suspend { cheapestPriceCents() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Int?>)
