/*
 * The result of a DisposableEffect, whose dispose runs when the effect leaves composition or its
 * keys change.
 */
package b0

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult

/** Dispose actions; kind 5 gives the activity back its unspecified orientation. */
class d0_2(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Other kinds do nothing, and the safe call skips a null target.
        if (kind == 5) (target as Activity?)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
