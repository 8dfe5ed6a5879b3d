package com.melrelin.app.core.data

import flows.FlowFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Fluxo de eventos de autenticação; recebe `SessionExpired` quando uma chamada devolve
 * HTTP 401. Consumir via [events].
 */
object AuthEventBus {
    private val _events: MutableSharedFlow<AuthEvent> = FlowFactory.create(8, 5, null)
    val events: SharedFlow<AuthEvent> = _events

    fun publish(event: AuthEvent) {
        // The tryEmit result is ignored, so publish never suspends and a rejected event is not
        // retried.
        _events.tryEmit(event)
    }
}
