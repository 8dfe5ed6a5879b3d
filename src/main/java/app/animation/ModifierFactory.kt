/*
 * Provides two composable modifier factories, chosen by factoryKind and exposed as companion
 * singletons. Kind 0 caches a BringIntoViewRequester and a coroutine scope holder, attaches the
 * requester to the modifier and adds a focus listener. That listener is UiEventHandler kind 0,
 * which launches a bring-into-view request when the element gains focus. Any other kind produces a
 * shimmer. At PerformanceLevel.LOW it is a static background in Palette.shimmerCenter. Otherwise
 * it is an animated value labeled shimmerX, running from 0 to 1 with a repeat spec and drawn
 * through GraphicsLayerAction kind 1.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.animation

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import h1.n0_2

import o0.x_2

import o0.T
import o0.I
import o0.d0
import o0.q
import o0.k
import o0.f
import o0.h

class ModifierFactory(@JvmField val factoryKind: Int) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        if (factoryKind == 0) {
            composer.T(-770726061)

            composer.T(-1146435843)
            var rememberedRequester = composer.I()
            val emptySlot: Any = o0.l_2.a
            if (rememberedRequester == emptySlot) {
                rememberedRequester = BringIntoViewRequester()
                composer.d0(rememberedRequester)
            }
            val bringIntoViewRequester = rememberedRequester as BringIntoViewRequester
            composer.q(false)

            // The scope is created from the composer only while its slot is empty, then stored
            // inside x_2. Later passes unwrap the same scope from that holder.
            var scopeHolder = composer.I()
            if (scopeHolder == emptySlot) {
                val newScope = o0.d_2.A(composer)
                val holder = x_2(newScope)
                composer.d0(holder)
                scopeHolder = holder
            }
            val scope = (scopeHolder as x_2).j

            val requester = androidx.compose.foundation.relocation.a_2.a(
                modifier,
                bringIntoViewRequester
            )
            composer.T(-1146430920)
            val inputsChanged = composer.h(scope) or composer.h(bringIntoViewRequester)
            var rememberedHandler = composer.I()
            // The handler is rebuilt when inputsChanged reports a different scope or requester, so
            // it never launches into an old scope or targets an old requester.
            if (inputsChanged || rememberedHandler == emptySlot) {
                rememberedHandler = UiEventHandler(0, scope, bringIntoViewRequester)
                composer.d0(rememberedHandler)
            }
            val handler = rememberedHandler as Function1<Any?, Unit>
            composer.q(false)

            val bringIntoView = androidx.compose.ui.focus.a_2.d(requester, handler)
            composer.q(false)
            return bringIntoView
        } else {
            composer.T(-1126043668)
            // At low performance the animation is skipped entirely, and the modifier becomes a
            // plain fill in the center shimmer color.
            if (composer.k(PerformanceLocals.level) == PerformanceLevel.LOW) {
                val background = androidx.compose.foundation.a_2.b(
                    modifier,
                    Palette.shimmerCenter,
                    n0_2.a
                )
                composer.q(false)
                return background
            } else {
                val transition = p.e_2.k("shimmer", composer, 0)
                val repeatSpec = p.e_2.j(p.e_2.m(1300, 0, null, 6), 1, 4)
                val offset: State<Float> = p.e_2.d(
                    transition,
                    0.0f,
                    1.0f,
                    repeatSpec,
                    "shimmerX", composer, 29112, 0
                )

                composer.T(10542545)
                val offsetChanged = composer.f(offset)
                var rememberedDrawAction = composer.I()
                // The draw action is rebuilt when offsetChanged is true or the slot is empty, so
                // the gradient follows the offset State passed on this pass.
                if (offsetChanged || rememberedDrawAction == o0.l_2.a) {
                    rememberedDrawAction = GraphicsLayerAction(offset, 1)
                    composer.d0(rememberedDrawAction)
                }
                val drawAction =
                    rememberedDrawAction as Function1<Any?, Unit>
                composer.q(false)

                val shimmering = androidx.compose.ui.draw.a_2.b(
                    modifier,
                    drawAction
                )
                composer.q(false)
                return shimmering
            }
        }
    }

    /**
     * The shared instances are bringIntoViewOnFocus as kind 0 and shimmer as kind 1. Any kind
     * other than 0 takes the shimmer branch.
     */
    companion object {
        @JvmField
        val bringIntoViewOnFocus = ModifierFactory(0)

        @JvmField
        val shimmer = ModifierFactory(1)
    }
}
