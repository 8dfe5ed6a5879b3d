package com.melrelin.app.core.data

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an `X-Product` header carrying [product] to every request.
 */
internal class ProductHeaderInterceptor(private val product: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing X-Product value instead of adding a second one.
        val request = chain.request().newBuilder()
            .header("X-Product", product)
            .build()
        return chain.proceed(request)
    }
}
