package z1

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext

/** androidx.compose.ui.platform's WindowRecomposer_androidKt statics. */
object d3_2 {
    /** view.compositionContext. */
    fun b(view: View): CompositionContext? = view.compositionContext
}
