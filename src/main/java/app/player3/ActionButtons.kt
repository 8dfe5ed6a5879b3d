package app.player3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import com.melrelin.app.R
import theme.AppColors

internal object ActionButtons {
    private val retry: @Composable RowScope.() -> Unit = { RetryContent() }
    private val back: @Composable RowScope.() -> Unit = { BackContent() }

    /**
     * The retry and back labels as plain button-content functions, which [ButtonStyles] wraps in
     * composable lambdas (a composable lambda runs its block as a plain function).
     */
    @JvmField
    val RETRY: (RowScope, Composer, Int) -> Unit = { scope, composer, changed -> (retry as ComposableLambda).invoke(scope, composer, changed) }

    @JvmField
    val BACK: (RowScope, Composer, Int) -> Unit = { scope, composer, changed -> (back as ComposableLambda).invoke(scope, composer, changed) }

    @Composable
    fun RowScope.RetryContent() {
        Text(text = stringResource(R.string.action_retry))
    }

    @Composable
    fun RowScope.BackContent() {
        // Only the back label sets its own color. The retry label keeps the default text color.
        Text(text = stringResource(R.string.action_back), color = AppColors.backButtonText)
    }
}
