package app.player3

typealias ActiveStream = ScreenConfig
