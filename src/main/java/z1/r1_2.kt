@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package z1

/** androidx.compose.ui.platform.AndroidPlatformTextInputSession (a text input session scope). */
typealias r1_2 = androidx.compose.ui.platform.AndroidPlatformTextInputSession
