package http

/** okhttp3.Interceptor.Chain. */
typealias InterceptorChain = okhttp3.Interceptor.Chain
