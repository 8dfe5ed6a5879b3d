package app.player3

typealias PlayerLoadState = PlayerViewModel.UiState
