/*
 * Computes a value on its first read while holding a lock on the instance itself, then caches it
 * in a volatile field. Later reads skip the lock. The initializer is released once it has run.
 */
package app.base

import java.io.Serializable

class SynchronizedLazy<T : kotlin.Any?>(initializer: () -> T) :
    kotlin.Lazy<T>,
    Serializable {
    var initializer: (() -> T)? = initializer
    @Volatile
    var storedValue: Any? = UNINITIALIZED
    val lock = this

    // Double-checked: the lock is only taken while the value is still unset.
    override val value: T
        get() {
            val initializedValue = storedValue

            if (initializedValue !== UNINITIALIZED) return initializedValue as T

            return synchronized(lock)
        {
            val firstTryValue = storedValue
            if (firstTryValue !== UNINITIALIZED) firstTryValue as T else {
                val initializerValue = initializer!!
                // If the initializer throws, storedValue stays unset and initializer is kept, so
                // the next read runs it again.
                val newValue = initializerValue()
                storedValue = newValue ; initializer = null ; newValue } }
    }

    override fun isInitialized(): kotlin.Boolean = storedValue !== UNINITIALIZED

    override fun toString(): kotlin.String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."


}
