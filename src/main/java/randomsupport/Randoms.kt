/*
 * Same seed, same sequence: a Random seeded this way repeats its values on every run.
 */
package randomsupport

import kotlin.random.Random

/** kotlin.random's Random(seed). */
object Randoms {
    fun seeded(seed: Long): Random = Random(seed)
}
