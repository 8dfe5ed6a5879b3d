package app.player3

typealias LoadingState = PlayerViewModel.UiState.Idle
