/*
 * Builds a navigation argument by handing its builder to an untyped lambda the caller supplies.
 */
package g6

import androidx.navigation.navArgument

object f_2 {
    fun f(name: String, builder: (Any?) -> Any?) = navArgument(name) { builder(this) }
}
