package c5

import androidx.compose.animation.core.TransitionState

/** TransitionState.targetState under another name. */
fun TransitionState<*>.d(): Any? = targetState
