package o0

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.StateFlow

/** The recomposer's state flow (its _state, read as currentState). */
val Recomposer.r: StateFlow<Recomposer.State> get() = currentState
