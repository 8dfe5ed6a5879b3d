/*
 * Turns a raw key code into a compose Key and draws a list's empty or error state. The state
 * composable is built as a lambda and run at once with the caller's composer.
 */
package m9

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrelin.app.R

/**
 * Holds no state; d checks no range and wraps any Int as a Key.
 */
object i_2 {
    /** The compose Key of a platform key code. */
    fun d(keyCode: Int): Key = Key(keyCode)

    /** The empty / error state of a list in compiled form: [title], [message] and a retry button. */
    fun j(title: String, message: String, onRetry: () -> Any?, composer: Composer, changed: Int) {
        // The column takes the full width with 24 dp padding, centres its children and puts 8 dp
        // between title, message and button.
        val content: @Composable () -> Unit = {
            Column(
                Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(message, style = MaterialTheme.typography.bodyMedium)
                // The label comes from a string resource, so it follows the device locale;
                // whatever onRetry returns is discarded.
                TextButton(onClick = { onRetry() }) { Text(stringResource(R.string.action_retry)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
