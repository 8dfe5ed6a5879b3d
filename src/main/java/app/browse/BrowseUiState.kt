package app.browse

typealias BrowseUiState = StorefrontUiState
