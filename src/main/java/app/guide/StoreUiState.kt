package app.guide

/** The guide's state under the name its TV layout gives it. */
typealias StoreUiState = GuideUiState
