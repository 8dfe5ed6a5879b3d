/*
 * Produces one of four values for an AnimatedContentTransitionScope argument, chosen by arity. In
 * each branch ItemSize.isLarge() picks between a larger number, and for arities 0 and 3 a combined
 * form, and a smaller single form. Arities 0 and 2 start from g0.a, arity 1 and any other value
 * from g0.b. The result depends only on arity and isLarge; the scope is cast but not read.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import app.animation.ItemSize
import h1.v0_2
import o.g0
import o.l0_2
import o.m0_2
import o.r0_2
import o.w0_2
import o.a

class NavTransitions(
    private val settings: ItemSize,
    private val arity: Int
) : (Any?) -> Any? {

    override fun invoke(transitions: Any?): Any {
        val scope = transitions as AnimatedContentTransitionScope<*>
        when (arity) {
            0 -> {
                val enter: l0_2
                // When large, the g0.a value built with 260 is combined through a with an l0_2
                // wrapping r0_2(0.97f, v0_2.b, spec), where spec is also built with 260. When not
                // large, only g0.a built with 110 is returned.
                if (settings.isLarge()) {
                    val fade = g0.a(p.e_2.m(260, 0, null, 6), 2)
                    val spec = p.e_2.m(260, 0, null, 6)
                    val origin = v0_2.b
                    enter = fade.a(l0_2(w0_2(null, null, null, r0_2(0.97f, origin, spec), null, 55)))
                } else {
                    enter = g0.a(p.e_2.m(110, 0, null, 6), 2)
                }
                return enter
            }
            1 -> {
                // For example, isLarge true passes 150 and false passes 80.
                return g0.b(p.e_2.m(if (settings.isLarge()) 150 else 80, 0, null, 6), 2)
            }
            2 -> {
                return g0.a(p.e_2.m(if (settings.isLarge()) 220 else 110, 0, null, 6), 2)
            }
            else -> {
                val exit: m0_2
                // Follows arity 0 with 160 in place of 260, g0.b in place of g0.a and m0_2 in
                // place of l0_2. The not-large case uses 80, the same number as arity 1's
                // not-large case.
                if (settings.isLarge()) {
                    val fade = g0.b(p.e_2.m(160, 0, null, 6), 2)
                    val spec = p.e_2.m(160, 0, null, 6)
                    val origin = v0_2.b
                    exit = fade.a(m0_2(w0_2(null, null, null, r0_2(0.97f, origin, spec), null, 55)))
                } else {
                    exit = g0.b(p.e_2.m(80, 0, null, 6), 2)
                }
                return exit
            }
        }
    }
}
