/*
 * Wraps an initializer in a synchronized lazy value that is computed on first access.
 */
package initializers

object Initializers {
    fun <T> wrapInitializer(initializer: () -> T): Lazy<T> = lazy(initializer)
}
