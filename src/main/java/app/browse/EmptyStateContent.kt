/*
 * Draws one of two fixed texts chosen by kind and ignores the scope argument. Kind 0 shows the
 * rail_empty_store string in AppColors.muted with typography style k. Any other kind shows the
 * action_retry string in AppColors.accent with a null style argument. The companion holds one
 * shared instance per kind, and invoke returns r8.q_2.a either way.
 */
package app.browse

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import app.theme.AppColors
import com.melrelin.app.R
import l0.k
import l0.w1_2
import o0.N
import o0.k
import o0.z

class EmptyStateContent(
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val c = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // changed = 16 gives 16 and 0x11 = 16, so c.z() decides whether c.N() runs.
                // changed = 17 or 0 fails the mask and the text is drawn.
                if ((changedFlags and 0x11) == 16 && c.z()) {
                    c.N()
                } else {
                    val text = g9.a_2.a0(R.string.rail_empty_store, c)
                    val typography = (c.k(w1_2.a) as Typography).k
                    l0.s1_2.b(
                        text, null, AppColors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography, c, 0, 0,
                        65530
                    )
                }
                return r8.q_2.a
            }
            else -> {
                val c = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && c.z()) {
                    c.N()
                } else {
                    l0.s1_2.b(
                        g9.a_2.a0(R.string.action_retry, c), null, AppColors.accent, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, c, 0, 0, 131066
                    )
                }
                return r8.q_2.a
            }
        }
    }

    companion object {
        @JvmField
        val EmptyStore = EmptyStateContent(0)

        @JvmField
        val RetryLabel = EmptyStateContent(1)
    }
}
