package uihost

typealias ComposeHostView = androidx.compose.ui.platform.ComposeView
