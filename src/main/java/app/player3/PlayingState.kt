package app.player3

typealias PlayingState = ScreenConfig
