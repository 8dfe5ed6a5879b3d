package app.browse

/** The detail screen's error state, with its message already resolved. */
typealias DetailError = ErrorState2
