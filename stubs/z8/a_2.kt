package z8

import java.lang.reflect.Method

/**
 * Stand-in for the Kotlin stdlib's PlatformImplementations.ReflectThrowable (private in the
 * library): Throwable.addSuppressed found reflectively, null where the runtime lacks it.
 */
object a_2 {
    /**
     * Matches by name only in this stub; the stdlib also requires a single Throwable parameter.
     */
    @JvmField
    val a: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
