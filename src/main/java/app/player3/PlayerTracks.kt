package app.player3

typealias PlayerTracks = ScreenState
