/*
 * A reusable callable that draws a full-screen, centred placeholder into the Composer it is
 * invoked with. The two shared instances cover the spinner and loading-text variants, so callers
 * can pass them around instead of building new lambdas.
 */
package app.model

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import com.melrelin.app.R

/**
 * Shared screen bodies held by ComposeLambdas / ScreenLambdas: kind 0 ([Default]) a centred
 * progress indicator, any other kind ([Alternate]) the centred loading text.
 */
class ScreenContent(
    val kind: Int
) : (Any?, Any?) -> Any? {
    /**
     * composer must be a Composer or the cast throws. changed is ignored and 0 is passed down, and
     * the result is Unit to fit the (Any?, Any?) -> Any? shape.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Any kind other than 0 shows the text, not just 1.
                if (kind == 0) CircularProgressIndicator(color = AppColors.accent)
                else Text(stringResource(R.string.loading), color = AppColors.textSecondary)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }

    companion object {
        @JvmField
        val Default = ScreenContent(0)

        @JvmField
        val Alternate = ScreenContent(1)
    }
}
