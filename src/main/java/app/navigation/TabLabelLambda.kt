package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The app's root content: MainActivity hands it to the compose host as a composable lambda. */
class TabLabelLambda(
    private val context: Context,
    private val prefersLeanback: Boolean,
    private val hasTouchscreen: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AppRoot(context, prefersLeanback, hasTouchscreen) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

@Composable
fun AppRoot(context: Context, prefersLeanback: Boolean, hasTouchscreen: Boolean) {
}
