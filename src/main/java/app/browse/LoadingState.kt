package app.browse

/** The rail's titles are being fetched. */
data object LoadingState : ContentState
