package app.player3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melrelin.app.R
import theme.AppColors

internal object ActionButtons {
    /** The retry and back labels as button contents, for [ButtonStyles]. */
    @JvmField
    val RETRY: @Composable RowScope.() -> Unit = { RetryContent() }

    @JvmField
    val BACK: @Composable RowScope.() -> Unit = { BackContent() }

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
