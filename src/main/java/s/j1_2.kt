@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s

/** androidx.compose.foundation.gestures.NestedScrollScope under another name. */
internal typealias j1_2 = androidx.compose.foundation.gestures.NestedScrollScope
