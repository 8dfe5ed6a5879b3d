@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

import androidx.compose.foundation.gestures.NestedScrollScope

/**
 * Stand-in for compose foundation's ScrollingLogic (its scopes are private in the library):
 * h = the outer scroll scope, i = the nested scroll scope.
 */
internal class l1_2(val i: NestedScrollScope) {
    var h: Any? = null
}
