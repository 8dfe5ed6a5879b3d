package app.player

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** The transition's target state, as state (its private targetState holder). */
val <S> Transition<S>.target: State<S> get() = derivedStateOf { targetState }

/** The transition's state holder (private transitionState in the library): the transition itself answers current(). */
val <S> Transition<S>.state: Transition<S> get() = this

/** currentState. */
fun <S> Transition<S>.current(): S = currentState
