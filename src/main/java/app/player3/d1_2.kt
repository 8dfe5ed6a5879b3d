package app.player3

/** The media3 player. */
typealias d1_2 = androidx.media3.common.Player
