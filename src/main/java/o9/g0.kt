/*
 * Exposes Dispatchers.IO twice; a and b are the same dispatcher.
 */
package o9

import kotlinx.coroutines.Dispatchers

object g0 {
    val a = Dispatchers.IO
    val b = Dispatchers.IO
}
