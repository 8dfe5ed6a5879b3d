/*
 * Draws the detail body inside a column: the credits section built from the title details, then
 * the episodes section. The episodes section gets the cast list, the current text of searchQuery
 * as its filter, and a kept setter that writes back into searchQuery. It also gets the genre map,
 * the session's title and resume value, the favorite flag and the trailer callback.
 */
package app.browse

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.animation.StateSetter
import app.detail.CreditsSection
import app.detail.EpisodesSection
import com.melrelin.app.core.data.TitleDetails
import com.melrelin.app.core.data.Episode
import o0.I
import o0.N
import o0.T
import o0.d0
import o0.f
import o0.q
import o0.z
import o0.l_2

internal class DetailContent(
    private val details: TitleDetails,
    private val cast: List<String?>,
    private val searchQuery: MutableState<String>,
    private val genres: Map<String, List<Episode>>,
    private val session: SeriesLoadedState,
    private val isFavorite: Boolean,
    private val onTrailer: (Episode) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        `$receiver`: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // 17 keeps bits 0 and 4. When only bit 4 is set (changed = 16) and composer.z() returns
        // true, the body calls N and draws nothing. Any other result, such as changed = 17 or 0,
        // goes on to draw.
        if ((changed and 17) == 16 && composer.z()) {
            composer.N()
            return
        }
        val directorText: String? = details.director
        // The credits section reads details.cast, while the separate cast list held by this class
        // goes to EpisodesSection instead.
        CreditsSection(0, directorText, details.cast, composer)
        val filter: String = searchQuery.value
        composer.T(-2046370644)
        // The setter is rebuilt only when the query state itself changed.
        val queryChanged = composer.f(searchQuery)
        var setter = composer.I()
        if (queryChanged || setter === l_2.a) {
            setter = StateSetter(searchQuery, 7)
            composer.d0(setter)
        }
        val onFilterChange = setter as (String) -> Unit
        composer.q(false)
        EpisodesSection(
            cast,
            filter,
            onFilterChange,
            genres,
            session.item.title,
            session.resume,
            isFavorite,
            onTrailer,
            composer,
            0,
        )
    }
}
