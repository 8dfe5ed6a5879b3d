/*
 * Builds the action row for a movie title and passes it, with the focus requester, to
 * TitleActionRow. The play action exists only when the session item is available and wraps the
 * view model, tab index, onPlay and details. The same bound toggleMyList is used, and the trailer
 * action is built around onTrailer. Kept values follow one pattern: read with composer.I(),
 * rebuilt and stored through d0 when any check is true or the read value is l_2.a, then cast.
 */
package app.browse

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.detail.TitleActionRow
import app.detail.youtubeTrailerUrl
import com.melrelin.app.core.data.TitleDetails
import kotlin.reflect.KFunction
import o0.l_2
import o0.I
import o0.N
import o0.T
import o0.d
import o0.d0
import o0.f
import o0.g
import o0.h
import o0.q
import o0.z

internal class TitleActionsContent(
    private val titleId: String,
    private val session: MovieLoaded,
    private val watchlistState: HomeViewModel,
    private val tabIndex: Int,
    private val onPlay: (TitleDetails, Int) -> Unit,
    private val details: TitleDetails,
    private val inMyList: Boolean,
    private val onTrailer: (String) -> Unit,
    private val scrollState: MutableState<String?>,
    private val availability: State<Boolean>,
) : (FocusRequester, Composer, Int) -> Unit {
    override fun invoke(
        pf: FocusRequester,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // If bits 1 and 2 are both clear, bit 2 (4) is set when composer.f(pf) is true, otherwise
        // bit 1 (2). So 16 becomes 20 or 18.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(pf)) 4 else 2)
        }
        // Only a value with bit 1 and bit 4 set and bit 0 clear, such as 18, can stop here. A
        // value such as 20 masks to 16 and continues.
        if ((changed and 19) == 18 && composer.z()) {
            composer.N()
            return
        }
        composer.T(-2046517954)
        // Each remembered action is rebuilt only when one of its inputs changed.
        val playStream: (() -> Unit)? =
            if (session.item.available) {
                composer.T(-2046517222)
                // All four checks are evaluated because `or` is not short-circuited. A change in
                // any one of them rebuilds the play action.
                val invalid = composer.h(watchlistState) or composer.d(tabIndex) or
                    composer.f(onPlay) or composer.h(details)
                var action = composer.I()
                if (invalid || action === l_2.a) {
                    action = PlayTitleAction(watchlistState, tabIndex, onPlay, details)
                    composer.d0(action)
                }
                val play = action as () -> Unit
                composer.q(false)
                play
            } else {
                // An unavailable item yields null, so the row is drawn without a play action.
                null
            }
        composer.q(false)
        val inChannels = availability.value
        composer.T(-2046511604)
        val viewModelChanged = composer.h(watchlistState)
        var toggleRef = composer.I()
        if (viewModelChanged || toggleRef === l_2.a) {
            toggleRef = watchlistState::toggleMyList
            composer.d0(toggleRef)
        }
        // The cast to () -> Unit below requires toggleMyList to take no parameters.
        val function = toggleRef as KFunction<*>
        composer.q(false)
        val toggleMyList = function as () -> Unit
        val trailerUrl: String = youtubeTrailerUrl(details.youtubeTrailer)
        composer.T(-2046507156)
        val trailerChanged = composer.g(inMyList) or composer.h(details) or
            composer.f(onTrailer) or composer.f(scrollState)
        var trailerRef = composer.I()
        if (trailerChanged || trailerRef === l_2.a) {
            trailerRef = TrailerAction(inMyList, details, onTrailer, scrollState, 0)
            composer.d0(trailerRef)
        }
        val trailerAction = trailerRef as () -> Unit
        composer.q(false)
        // The mask keeps bits 19 to 21 after the shift, that is, bits 1 to 3 of changed. For
        // example, 20 maps to 0x100000.
        TitleActionRow(
            titleId,
            playStream,
            inChannels,
            toggleMyList,
            trailerUrl,
            trailerAction,
            pf,
            composer,
            changed shl 18 and 0x00380000,
        )
    }
}
