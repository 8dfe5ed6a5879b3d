@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.melrelin.app.core.data

import jvm.internal.buildRequest
import jvm.internal.primary
import jvm.internal.v
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.internal.http.RealInterceptorChain

/**
 * Interceptor central: 401 → publica `SessionExpired` no [AuthEventBus].
 *
 * Skipado quando o request traz o header `X-Drop-No-Auth-Event` (removido antes do envio) —
 * nesse cenário, quem deve tratar o 401 é o chamador.
 */
internal class AuthStatusInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = (chain as RealInterceptorChain).run {
        val original = request()

        // The header is only a marker: it is stripped before sending and suppresses SessionExpired
        // for this request.
        val hasNoAuthEventHeader = original.headers.get("X-Drop-No-Auth-Event") != null
        val request = if (hasNoAuthEventHeader) {
            val builder = original.newBuilder()
            (builder.primary as Headers.Builder).v("X-Drop-No-Auth-Event")
            builder.buildRequest()
        } else {
            original
        }
        val response = proceed(request)

        // Only 401 publishes; any other code is returned unchanged.
        if (!hasNoAuthEventHeader && response.code == 401) {
            AuthEventBus.publish(AuthEvent.SessionExpired)
        }
        response
    }
}
