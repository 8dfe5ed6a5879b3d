/*
 * Builds a focus-reactive modifier during composition. It caches a SolidColor brush, a Boolean
 * focus flag and a StateSetter kind 0 that writes that flag whenever focus changes. From the flag
 * it derives two animated targets: a scale applied through GraphicsLayerAction kind 0, and a glow
 * size used for a glow that FocusLocals.suppressGlow can switch off. A border of
 * Dimensions.borderWidth in the cached brush is added only while the flag is true. Each cached
 * object is created only when its composer slot equals the marker o0.l_2.a, and is reused on later
 * passes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.animation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import androidx.compose.foundation.BorderModifierNodeElement

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import o0.T
import o0.I
import o0.d0
import o0.q
import o0.k
import o0.f
import t2.j
import app.ui.graphics.k
import androidx.compose.runtime.structuralEqualityPolicy

class FocusBorderModifier(
    @JvmField val focusScale: Float,
    @JvmField val borderStyle: RoundedCornerShape
) : Function3<Modifier, Composer, Int, Modifier> {

    init {
        // reads the default focus scale; the value itself is unused
        Dimensions.defaultFocusScale
    }

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.T(-604503375)

        composer.T(-1452537459)
        var rememberedBrush = composer.I()
        val emptySlot: Any = o0.l_2.a
        // The brush is built only when its slot is empty. Later passes read the stored object back
        // as a SolidColor.
        if (rememberedBrush == emptySlot) {
            rememberedBrush = fa.l_2.h()
            composer.d0(rememberedBrush)
        }
        val borderBrush = rememberedBrush as SolidColor
        composer.q(false)

        val suppressGlow = composer.k(FocusLocals.suppressGlow) as Boolean

        composer.T(-1452534675)
        var rememberedFocused = composer.I()
        if (rememberedFocused == emptySlot) {
            rememberedFocused = o0.d_2.L(false, structuralEqualityPolicy())
            composer.d0(rememberedFocused)
        }
        // The focus flag: StateSetter kind 0 writes it from each focus change.
        val focused = rememberedFocused as MutableState<Any?>
        composer.q(false)

        // Scale target is focusScale while focused and 1 otherwise. For example, a focusScale of
        // 1.1 makes the element grow by a tenth on focus and return to full size on blur.
        val scale = if (focused.value as Boolean) focusScale else 1f
        val spring = p.e_2.l(1500f, null, 4)
        val animatedScale: State<Float> = p.f_2.b(scale, spring, "focusScale", composer)

        // Glow target is 16 while focused and 0 otherwise. The animated result is read later as a
        // Dp.
        val border = if (focused.value as Boolean) 16.0f else 0.0f
        val springConstants = p.e_2.l(1500f, null, 5)
        val animatedBorder = p.f_2.a(border, springConstants, "focusGlow", composer, 432, 8)

        val sized = androidx.compose.foundation.layout.c_2.a(modifier, 48.0f, 48f)

        composer.T(-1452512315)
        var rememberedSetter = composer.I()
        // The setter is remembered once and keeps writing into the same focused state for the
        // whole composition.
        if (rememberedSetter == emptySlot) {
            rememberedSetter = StateSetter(focused, 0)
            composer.d0(rememberedSetter)
        }
        val invoker = rememberedSetter as Function1<Any?, Unit>
        composer.q(false)
        val focusChanged = androidx.compose.ui.focus.a_2.c(sized, invoker)

        composer.T(-1452510707)
        val scaleChanged = composer.f(animatedScale)
        var rememberedScaleAction = composer.I()
        // The scale action is rebuilt when scaleChanged is true or the slot is empty, so the layer
        // reads the animatedScale object passed on this pass.
        if (scaleChanged || rememberedScaleAction == emptySlot) {
            rememberedScaleAction = GraphicsLayerAction(animatedScale, 0)
            composer.d0(rememberedScaleAction)
        }
        composer.q(false)

        val scaleAction = rememberedScaleAction as Function1<Any?, Unit>

        val scaled = androidx.compose.ui.graphics.a_2.a(
            focusChanged,
            scaleAction
        )
        val style = borderStyle
        val empty = a1.p_2.a
        // With suppressGlow true, the shared empty modifier a1.p_2.a is chained in place of the
        // glow, and animatedBorder is not read.
        val maybeFill = scaled.k(
            if (suppressGlow) {
                empty
            } else {
                val glowColor = Palette.glow
                a.a_2.K(
                    (animatedBorder.value as Dp).j,
                    style,
                    glowColor,
                    glowColor,
                    4)
            }
        )

        // Unfocused elements get the same empty modifier instead of a border. Focused ones get a
        // BorderModifierNodeElement using the cached brush and borderStyle.
        val maybeBorder = if (focused.value as Boolean) {
            val borderWidth = Dimensions.borderWidth

            val shape = style
            val element = BorderModifierNodeElement(borderWidth, borderBrush, shape)

            element
        } else {
            empty
        }

        val withBorder = maybeFill.k(maybeBorder)

        composer.q(false)
        return withBorder
    }
}
