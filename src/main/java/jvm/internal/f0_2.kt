@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jvm.internal

import okhttp3.Headers
import okhttp3.Request

/** Headers.Builder.removeAll(name). */
fun Headers.Builder.v(name: String): Headers.Builder = removeAll(name)

/** Request.Builder's own headers builder (its Kotlin-internal `headers`). */
val Request.Builder.primary: Headers.Builder get() = headers

/** Request.Builder.build(). */
fun Request.Builder.buildRequest(): Request = build()
