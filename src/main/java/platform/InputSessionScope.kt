package platform

/** androidx.compose.ui.platform.PlatformTextInputSessionScope under another name. */
typealias InputSessionScope = androidx.compose.ui.platform.PlatformTextInputSessionScope
