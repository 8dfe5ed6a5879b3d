/*
 * Renders one grid title with the given composer and returns Unit. Kind 2 shows the fixed
 * categories string. Any other kind treats value as a Category and shows its name, or the fallback
 * string when the name is null. A value that isn't a Category fails with ClassCastException there.
 */
package app.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.SectionTitle
import com.melrelin.app.R
import com.melrelin.app.core.data.Category

/** The storefront grid's titles: kind 2 above the category tiles, kind 3 the open category's name. */
class HeaderLabelContent(val value: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            SectionTitle(
                if (kind == 2) stringResource(R.string.store_categories)
                else (value as Category).categoryName ?: stringResource(R.string.category_fallback)
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
