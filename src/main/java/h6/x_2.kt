/*
 * Renders one row of a lazy list of selectable entries. It fetches the entry at the given index,
 * decides whether that entry is the selected one, and draws its label as clickable text coloured
 * by that choice. The composable is invoked at once with the supplied composer.
 */
package h6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.SwitchLambda
import com.melrelin.app.core.data.Category

/**
 * Item content of a selectable list (scope, index, composer, changed): kind 1 marks the item at the
 * selected index, kind 2 the category whose id is selected; a click hands the item to [onItemClick].
 */
class x_2(
    private val list: List<*>,
    private val selected: Any?,
    private val onItemClick: (Any?) -> Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // index must be within list; an out-of-range index throws.
        val item = list[index as Int]
        // Kind 1 compares selected with the row index. Any other kind compares it with the key
        // that SwitchLambda(12) derives from the entry.
        val isSelected = if (kind == 1) selected == index else selected == SwitchLambda(12)(item)
        // An entry that is not a Category is labelled with its toString().
        val content: @Composable () -> Unit = {
            Text(
                (item as? Category)?.categoryName ?: item.toString(),
                Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(horizontal = 16.dp, vertical = 10.dp),
                color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
        // Invoked with the caller's composer and change flags 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
