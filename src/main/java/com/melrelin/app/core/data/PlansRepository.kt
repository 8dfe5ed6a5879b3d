package com.melrelin.app.core.data

import calls.getOrNull

/**
 * Discovers the cheapest subscription price reported by the server.
 */
class PlansRepository(
    private val api: XtreamApi,
) {
    /**
     * Cheapest positive plan price in cents, or null when no price is available — the request failing
     * or a catalogue with no priced plans.
     */
    suspend fun cheapestPriceCents(): Int? = runCatching {
        // A failed request yields an empty list, and non-positive prices are skipped: [0, 999,
        // 499] gives 499.
        api.lumenPlans().getOrNull()
            .orEmpty()
            .filter { it.priceCents > 0 }
            .minOfOrNull { it.priceCents }
    }.getOrNull()
}
