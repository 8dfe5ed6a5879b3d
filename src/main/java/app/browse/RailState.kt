package app.browse

typealias RailState = ContentState
