/*
 * Serves as a composable lambda for three storefront grid rows, chosen by kind, and it reads its
 * four untyped fields differently for each kind. Kind 1 expects the open flag, a CoroutineScope
 * and the grid state. Kind 2 expects an Error, a category id string and a retry function in third
 * and fourth. Any other kind expects the tabs list, a select function, the open flag and the
 * selected index. A field whose type does not match its kind fails its cast while the row is
 * composed.
 */
package app.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.browse.Error
import app.store2.CategoryTabs
import app.theme.StoreColors
import app.ui.CategoryTab
import com.melrelin.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Rows of the storefront grid around the open category ([open] true shows one category's titles):
 * kind 1 the back row (closes it, grid back to its top), kind 2 a failed rail with its retry, kind
 * 3 the category tabs (the "Categorias" chip closes it).
 */
class SectionContent(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            when (kind) {
                // Back first clears the open flag and then launches a scroll to item 0, so the
                // grid returns at its top rather than at its old offset. The scope is needed
                // because scrollToItem suspends.
                1 -> TextButton({
                    (first as MutableState<Boolean>).value = false
                    (second as CoroutineScope).launch { (third as LazyGridState).scrollToItem(0) }
                }) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                    Text(stringResource(R.string.action_back))
                }
                2 -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text((second as Error).message, color = StoreColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
                    // Retry does nothing when third is null; otherwise it passes the category id
                    // to the function held in fourth.
                    TextButton({ (third as String?)?.let { (fourth as (Any?) -> Any?)(it) } }) { Text(stringResource(R.string.action_retry)) }
                }
                else -> {
                    val open = third as MutableState<Boolean>
                    // While no category is open, the index is -1, which CategoryTabs treats as
                    // selecting the Categorias chip. For example, an open category with index 3
                    // highlights the fourth tab chip.
                    val selected = if (open.value) (fourth as MutableIntState).intValue else -1
                    // A tab click forwards its index to the function in second, while the
                    // Categorias chip only clears the open flag.
                    CategoryTabs(first as List<CategoryTab>, selected, { (second as (Any?) -> Any?)(it) }, { open.value = false })
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
