/*
 * Caches a value computed on its first read, with no locking, so concurrent first reads may each
 * run the initializer.
 */
package app.base

import java.io.Serializable

class UnsynchronizedLazy<T> : Lazy<T>, Serializable {
    var initializer: (() -> T)? = null
    var storedValue: Any? = UNINITIALIZED

    override val value: T
        get() {
            if (storedValue === UNINITIALIZED) {
                // initializer starts as null and no constructor sets it, so it must be assigned
                // before the first read or the !! throws.
                val initializerValue = initializer!!
                storedValue = initializerValue()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return storedValue as T
        }

    override fun isInitialized(): Boolean = storedValue !== UNINITIALIZED

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
