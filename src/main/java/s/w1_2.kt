package s

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** R8 holder of compose foundation's TapGestureDetectorKt statics. */
object w1_2 {
    /** detectTapGestures(onTap = onTap), the other callbacks left at their defaults. */
    @Suppress("UNCHECKED_CAST")
    suspend fun d(scope: PointerInputScope, onTap: Function1<*, *>) =
        scope.detectTapGestures(onTap = onTap as (Offset) -> Unit)
}
