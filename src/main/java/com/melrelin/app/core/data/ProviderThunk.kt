/*
 * Packs several no-argument callbacks into one class: each instance keeps a captured target and a
 * caseIndex, and invoke casts the target to the type that case needs before acting on it.
 */
package com.melrelin.app.core.data

import androidx.compose.runtime.MutableIntState
import c7.i_2

import kotlin.jvm.internal.Ref

import app.player.u_2

import o0.k

import s6.l_2

import app.media.d_2

/**
 * Shared implementation of several no-argument lambdas bound to [target], selected by [caseIndex].
 */
class ProviderThunk(
    private val target: Any?,
    private val caseIndex: Int,
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> SessionRepository.provideValue(target as SessionRepository)
            // Resets the captured float to zero and yields Unit.
            1 -> {
                (target as Ref.FloatRef).element = 0f
            }
            2 -> {
                val state = target as MutableIntState
                u_2.B(state.k() + 1, state)
            }
            3 -> (target as l_2).z.value as i_2
            else -> d_2.a(target as d_2)
        }
    }
    
}
