package app.animation

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

import o0.setValue
import o0.y0_2

class AnimatorScaleObserver(
    @JvmField val context: Context,
    @JvmField val state: y0_2<Boolean>,
    handler: Handler,
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        val animatorDuration =
            Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
        // True only when animator duration scale is 0, meaning animations are off. A missing
        // setting reads as 1, so animations count as enabled.
        this.state.setValue(animatorDuration == 0.0f)
    }
}
