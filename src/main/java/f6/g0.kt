package f6

typealias g0 = androidx.media3.ui.PlayerView
