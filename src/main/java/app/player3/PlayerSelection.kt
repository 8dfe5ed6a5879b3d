package app.player3

/** The open menu, as the tap handlers store it. */
typealias PlayerSelection = TrackType
