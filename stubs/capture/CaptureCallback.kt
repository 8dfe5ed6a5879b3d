package capture

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect

/**
 * Stand-in for compose ui's ComposeScrollCaptureCallback (internal; its image-request step is
 * private in the library). The stand-in captures nothing and reports the requested area back.
 */
class CaptureCallback {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        suspend fun pickScrollableView(callback: CaptureCallback, session: ScrollCaptureSession, area: IntRect): IntRect = area
    }
}
