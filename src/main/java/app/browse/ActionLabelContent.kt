/*
 * Renders a caller-supplied icon and label in one of two layouts chosen by kind. Kind 0 builds a
 * padded row that shows the icon when it is non-null, followed by the label as text. Any other
 * kind builds a filling box with only the icon and uses label as its description. Both layouts use
 * the same node sequence as ActionButtonsContent, tint with AppColors.content and return r8.q_2.a.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.browse

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors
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
 * icon may be null. Kind 0 then shows text only, while the other kind still passes it unchanged to
 * l0.j0.b.
 */
class ActionLabelContent(
    val icon: ImageVector?,
    val label: String,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val c = composer as Composer
                // Same low-bit test as ActionButtonsContent: changed = 2 with c.z() true reaches
                // c.N(), and any other low two bits emit the layout.
                if (((changed as Number).toInt() and 3) == 2 && c.z()) {
                    c.N()
                } else {
                    // horizontal is also reused below as the icon's c_2.i value, so changing this
                    // padding changes the icon value too; both are 18f.
                    val horizontal = 18f
                    val vertical = 12f
                    val modifier = a1.p_2.a
                    val padded = androidx.compose.foundation.layout.a_2.h(modifier, horizontal, vertical)
                    val alignment = a1.b_2.t
                    val rowPolicy = v.q0_2.a(v.i_2.g(8f), alignment, c, 54)
                    val compositeKey = c.P
                    val localMap = c.m()
                    val materialized = a1.a_2.c(padded, c)
                    val constructor = y1.i_2.b
                    c.X()
                    if (c.O) {
                        c.l(constructor)
                    } else {
                        c.g0()
                    }
                    o0.d_2.S(y1.i_2.e, rowPolicy, c)
                    o0.d_2.S(y1.i_2.d, localMap, c)
                    val setKey = y1.i_2.f
                    if (c.O || c.I() != compositeKey) {
                        kotlin.jvm.internal.j_2.y(compositeKey, c, compositeKey, setKey)
                    }
                    o0.d_2.S(y1.i_2.c, materialized, c)
                    // c.T(-1512309687) and c.q(false) bracket the optional icon. The bracket is
                    // entered even when icon is null and nothing is drawn inside it.
                    c.T(-1512309687)
                    // Copying the field to a local lets the null check smart-cast it to
                    // ImageVector for the call below.
                    val icon = this.icon
                    if (icon != null) {
                        val tint = AppColors.content
                        l0.j0.b(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, horizontal), tint, c, 432, 0)
                    }
                    c.q(false)
                    val typography = (c.k(w1_2.a) as Typography).m
                    val textColor = AppColors.content
                    // The label is drawn in AppColors.content with typography style m; the
                    // remaining arguments are passed as they stand.
                    l0.s1_2.b(
                        label, null, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, typography, c, 0, 3120,
                        55290
                    )
                    c.q(true)
                }
                return r8.q_2.a
            }
            else -> {
                val c = composer as Composer
                if (((changed as Number).toInt() and 3) == 2 && c.z()) {
                    c.N()
                } else {
                    // This branch applies no padding and uses the shared fill element c_2.c as its
                    // modifier.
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
                    val tint = AppColors.content
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(a1.p_2.a, 22f)
                    // Here label is only the icon's description, so no visible text appears in
                    // this layout; the icon value is 22f.
                    l0.j0.b(this.icon, label, iconModifier, tint, c, 384, 0)
                    c.q(true)
                }
                return r8.q_2.a
            }
        }
    }

}
