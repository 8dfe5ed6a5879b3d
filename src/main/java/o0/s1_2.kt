package o0

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.StateFlow

/** androidx.compose.runtime.Recomposer. */
typealias s1_2 = Recomposer

/** The recomposer's state flow (its _state, read as currentState). */
val Recomposer.r: StateFlow<Recomposer.State> get() = currentState
