/*
 * Draws the storefront's top row with the given composer. On TV it reuses the guide's StoreTopBar
 * with section highlighted, forwarding its clicks to onNavigate, onOpenSearch and onOpenSettings.
 * Elsewhere it shows a title: the movies title for StoreKind.MOVIE, and the series title for any
 * other kind.
 */
package app.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.guide.StoreTopBar
import app.model.Section
import app.ui.SectionTitle
import com.melrelin.app.R
import com.melrelin.app.core.data.StoreKind

/** The storefront grid's first row: the section bar on TV, else the kind's title. */
class StoreHeaderContent(
    val isTv: Boolean,
    val section: Section,
    val onNavigate: (Any?) -> Any?,
    val onOpenSearch: () -> Any?,
    val onOpenSettings: () -> Any?,
    val kind: StoreKind,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            if (isTv) StoreTopBar(section, { onNavigate(it) }, Modifier, { onOpenSearch() }, { onOpenSettings() })
            else SectionTitle(stringResource(if (kind == StoreKind.MOVIE) R.string.tab_movies else R.string.tab_series))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
