/*
 * Watches the global animator duration scale setting and writes into the shared Boolean state
 * whether that scale is exactly zero.
 */
package app.animation

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

import androidx.compose.runtime.MutableState
import o0.setValue

class AnimatorScaleObserver(
    @JvmField val context: Context,
    @JvmField val state: MutableState<Boolean>,
    handler: Handler,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        val animatorDuration =
            Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
        // A missing setting falls back to 1.0, so the state becomes false unless the scale has
        // been set to zero.
        this.state.setValue(animatorDuration == 0.0f)
    }
}
