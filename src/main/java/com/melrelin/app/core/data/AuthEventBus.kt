package com.melrelin.app.core.data

import flows.EventFlow
import flows.FlowFactory
import flows.StoreItemProgress

/**
 * Fluxo de eventos de autenticação; recebe `SessionExpired` quando uma chamada devolve
 * HTTP 401. Consumir via [events].
 */
object AuthEventBus {
    private val _events: StoreItemProgress<AuthEvent> = FlowFactory.create(8, 5, null)
    val events: EventFlow<AuthEvent> = _events

    fun publish(event: AuthEvent) {
        // The tryEmit result is ignored, so publish never suspends and a rejected event is not
        // retried.
        _events.tryEmit(event)
    }
}
