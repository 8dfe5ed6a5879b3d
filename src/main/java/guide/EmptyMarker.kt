package guide

import app.guide.UiState

/** The guide's channel list while it loads: neither channels nor an error yet. */
object EmptyMarker : UiState
