/*
 * Renders one of two composable bodies chosen by the mode fixed at construction, casting the
 * untyped content to what that mode needs. Mode 0 emits a node for an episode row, applies its
 * measure policy, local map, key hash and modifier through o0.d_2.S, then emits two texts: the
 * label, with a suffix when the episode is current, and the title. Other modes get a click action
 * from the composer and pass it, with the shared icon content, to l0.x0_2.c.
 */
package app.player3

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.callbacks.StateCallback
import app.composables.SharedContent
import app.theme.AppColors
import com.melrelin.app.R
import l0.j
import l0.n
import o0.I
import o0.N
import o0.O
import o0.P
import o0.T
import o0.X
import o0.d0
import o0.g0
import o0.k
import o0.l
import o0.m
import o0.q
import o0.z

/** Mode 0 draws an episode row from an [EpisodeOption]; any other mode draws an icon button bound to a state. */
class ContentRenderer(private val content: Any, private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(p: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // p.N() replaces the body only when the low two bits of changed equal 2 and p.z()
                // is true; for example, changed = 6 gives 6 and 3 = 2, while changed = 0 always
                // draws.
                if ((changed and 3) == 2 && p.z()) {
                    p.N()
                } else {
                    val horizontalPadding = 16f
                    val verticalPadding = 12f
                    val modifier = androidx.compose.foundation.layout.a_2.h(a1.p_2.a, horizontalPadding, verticalPadding)
                    val arrangement = v.i_2.g(2f)
                    val episode = content as EpisodeOption
                    val measurePolicy = v.v_2.a(arrangement, a1.b_2.v, p, 6)
                    val keyHash = p.P
                    val localMap = p.m()
                    val nodeModifier = a1.a_2.c(modifier, p)
                    val factory = y1.i_2.b
                    p.X()
                    if (p.O) {
                        p.l(factory)
                    } else {
                        p.g0()
                    }
                    o0.d_2.S(y1.i_2.e, measurePolicy, p)
                    o0.d_2.S(y1.i_2.d, localMap, p)
                    val setKeyHash = y1.i_2.f
                    // keyHash is read before the node is emitted and is passed on only when p.O is
                    // true or p.I() returns a different value.
                    if (p.O || p.I() != keyHash) {
                        kotlin.jvm.internal.j_2.y(keyHash, p, keyHash, setKeyHash)
                    }
                    o0.d_2.S(y1.i_2.c, nodeModifier, p)
                    val label: String = episode.label
                    val current = episode.current
                    p.T(-745600005)
                    // For a current episode labelled "E1", text becomes "E1  ·  " followed by the
                    // episode_watching string; otherwise the suffix is empty and text is just the
                    // label.
                    val suffix = if (current) "  \u00b7  " + g9.a_2.a0(R.string.episode_watching, p) else ""
                    p.q(false)
                    val text = label + suffix
                    val typography = l0.w1_2.a
                    val labelStyle = (p.k(typography) as Typography).n
                    l0.s1_2.b(text, null, if (current) h1.n0_2.d(4278848012L) else AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, labelStyle, p, 0, 0, 65530)
                    var desc = episode.title
                    // isBlank is true for empty or whitespace-only titles, so such an episode
                    // shows its label again on the second line.
                    if (desc.isBlank()) {
                        desc = episode.label
                    }
                    val descStyle = (p.k(typography) as Typography).j
                    l0.s1_2.b(desc, null, if (current) h1.n0_2.d(4278848012L) else AppColors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false,
                        1, 0, null, descStyle, p, 0, 3120, 55290)
                    p.q(true)
                }
            }
            else -> {
                if ((changed and 3) == 2 && p.z()) {
                    p.N()
                } else {
                    p.T(-1350508185)
                    // Any mode other than 0 needs content to be an MutableState or the cast throws.
                    val state = content as MutableState<Any?>
                    var onClick = p.I()
                    // A new StateCallback is built and handed to p.d0 only when p.I() returns
                    // o0.l_2.a; otherwise whatever p.I() returned is used as the click action.
                    if (onClick === o0.l_2.a) {
                        onClick = StateCallback(state, 12)
                        p.d0(onClick)
                    }
                    p.q(false)
                    @Suppress("UNCHECKED_CAST")
                    l0.x0_2.c(onClick as () -> Unit, null, false, null, null, null, SharedContent.iconButtonContent, p, 805306374, 510)
                }
            }
        }
    }
}
