package http

/** okhttp3.Interceptor. */
typealias RequestInterceptor = okhttp3.Interceptor
