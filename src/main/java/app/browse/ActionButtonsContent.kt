/*
 * Draws one of two fixed button bodies into a Composer, chosen by kind. Kind 0 lays out a row
 * holding an icon and the action_trailer string as text. Any other kind lays out a filling box
 * holding only an icon, described by the action_back string. Both bodies tint with
 * AppColors.content, run the same node sequence from c.P to c.q(true), and return r8.q_2.a.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.browse

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import app.theme.AppColors
import com.melrelin.app.R
import l0.w1_2
import o0.I
import o0.N
import o0.O
import o0.P
import o0.T
import o0.X
import o0.g0
import o0.k
import o0.l
import o0.m
import o0.q
import o0.z
import l0.m

/**
 * kind is fixed per instance: 0 selects the trailer body, and every other value, not only 1,
 * selects the back body.
 */
class ActionButtonsContent(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val kind = this.kind
        val unit = r8.q_2.a
        val modifier = a1.p_2.a
        when (kind) {
            0 -> {
                val c = composer as Composer
                // Worked bits: changed = 2 gives 2 and 3 = 2, so c.z() is consulted and, if it is
                // true, c.N() runs instead of the body. changed = 3 or 0 fails the mask, so the
                // body is emitted.
                if (((changed as Number).toInt() and 3) == 2 && c.z()) {
                    c.N()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 0.0f, 14, 1
                    )
                    val arrangement = v.i_2.a
                    val rowPolicy = v.q0_2.a(v.f_2(8f, v.h_2(2, 1)), a1.b_2.t, c, 54)
                    val compositeKey = c.P
                    val localMap = c.m()
                    val materialized = a1.a_2.c(rowModifier, c)
                    val constructor = y1.i_2.b
                    c.X()
                    // c.O chooses between c.l(constructor) and c.g0(). The o0.d_2.S calls that
                    // follow run in both cases.
                    if (c.O) {
                        c.l(constructor)
                    } else {
                        c.g0()
                    }
                    o0.d_2.S(y1.i_2.e, rowPolicy, c)
                    o0.d_2.S(y1.i_2.d, localMap, c)
                    val setKey = y1.i_2.f
                    // j_2.y runs only when c.O is true or c.I() differs from the compositeKey read
                    // at the start.
                    if (c.O || c.I() != compositeKey) {
                        kotlin.jvm.internal.j_2.y(compositeKey, c, compositeKey, setKey)
                    }
                    o0.d_2.S(y1.i_2.c, materialized, c)
                    val icon = q1.c_2.D()
                    val tint = AppColors.content
                    // The icon passes null as its description; the text beside it is the only
                    // label. The icon gets 20f through c_2.i.
                    l0.j0.b(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 20f), tint, c, 432, 0)
                    l0.s1_2.b(
                        g9.a_2.a0(R.string.action_trailer, c), null, tint, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, (c.k(w1_2.a) as Typography).m, c, 0, 0, 65530
                    )
                    // c.q(true) closes the sequence opened by c.X(); both branches end this way.
                    c.q(true)
                }
                return unit
            }
            else -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.z()) {
                    c.N()
                } else {
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = v.o_2.e(a1.b_2.n, false)
                    val compositeKey = c.P
                    val localMap = c.m()
                    val materialized = a1.a_2.c(fill, c)
                    val constructor = y1.i_2.b
                    c.X()
                    if (c.O) {
                        c.l(constructor)
                    } else {
                        c.g0()
                    }
                    o0.d_2.S(y1.i_2.e, boxPolicy, c)
                    o0.d_2.S(y1.i_2.d, localMap, c)
                    val setKey = y1.i_2.f
                    if (c.O || c.I() != compositeKey) {
                        kotlin.jvm.internal.j_2.y(compositeKey, c, compositeKey, setKey)
                    }
                    o0.d_2.S(y1.i_2.c, materialized, c)
                    // The back body has no text, so action_back goes to the icon as its
                    // description, with 24f through c_2.i.
                    val icon = android.support.v4.media.session.b_2.E()
                    val description = g9.a_2.a0(R.string.action_back, c)
                    val tint = AppColors.content
                    l0.j0.b(icon, description, androidx.compose.foundation.layout.c_2.i(modifier, 24f), tint, c, 384, 0)
                    c.q(true)
                }
                return unit
            }
        }
    }

    /**
     * Each instance holds only kind, so these two fields cover both bodies.
     */
    companion object {
        @JvmField
        val TrailerButton = ActionButtonsContent(0)

        @JvmField
        val BackButton = ActionButtonsContent(1)
    }
}
