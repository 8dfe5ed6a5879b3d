package calls

import okhttp3.Response

/** Response.raw(): the OkHttp response, whose code apiCall and AuthRepository read. */
val <T> retrofit2.Response<T>.raw: Response get() = raw()

/** Response.body(): the decoded body, null for a reply that is not 2xx. */
val <T> retrofit2.Response<T>.body: T? get() = body()

/** Response.body() read as an optional value, so a failed reply unwraps to null. */
fun <T> retrofit2.Response<T>.getOrNull(): T? = body()

/** okhttp3.Response.isSuccessful: a code in 200..299. */
fun Response.successful(): Boolean = isSuccessful
