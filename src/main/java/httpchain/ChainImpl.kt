package httpchain

/** okhttp3.internal.http.RealInterceptorChain, the chain OkHttp hands to an application interceptor. */
typealias ChainImpl = okhttp3.internal.http.RealInterceptorChain
