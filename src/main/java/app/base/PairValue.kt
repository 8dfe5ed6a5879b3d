package app.base

import java.io.Serializable

/**
 * Serialization succeeds only if both components are serializable at runtime.
 */
data class PairValue<out A, out B>(
    val first: A,
    val second: B,
) : Serializable {

    /** Returns the pair as "(first, second)" using its [first] and [second] values. */
    override fun toString(): String = "($first, $second)"
}
