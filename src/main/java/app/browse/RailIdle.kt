package app.browse

/** A rail that nobody has asked for yet (not in the rail map). */
data object RailIdle : ContentState
