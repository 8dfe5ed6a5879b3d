@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package loader

/** coil.RealImageLoader (internal in coil) under another name. */
internal typealias RealLoader = coil.RealImageLoader

/** RealImageLoader.interceptors (private in coil: the registry's interceptors plus its engine), read from its field. */
@Suppress("UNCHECKED_CAST")
internal val coil.RealImageLoader.interceptors: List<coil.intercept.Interceptor>
    get() = coil.RealImageLoader::class.java.getDeclaredField("interceptors").apply { isAccessible = true }.get(this) as List<coil.intercept.Interceptor>
