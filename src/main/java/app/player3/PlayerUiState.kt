package app.player3

typealias PlayerUiState = PlayerViewModel.UiState
