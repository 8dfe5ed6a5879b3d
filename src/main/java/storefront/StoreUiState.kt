package storefront

typealias StoreUiState = app.browse.StorefrontUiState
