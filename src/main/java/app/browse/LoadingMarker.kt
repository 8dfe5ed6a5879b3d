package app.browse

typealias LoadingMarker = LoadingState
