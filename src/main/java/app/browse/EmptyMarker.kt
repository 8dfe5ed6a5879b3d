package app.browse

typealias EmptyMarker = EmptyState
