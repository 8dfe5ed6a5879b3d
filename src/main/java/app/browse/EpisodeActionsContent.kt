/*
 * Builds the action row for a series episode and hands it, with the focus requester, to
 * TitleActionRow. The row gets a play action only when the session item is available and an
 * episode is set, a bound toggleMyList, a trailer URL and a trailer action. Each kept value is
 * read with composer.I(). It is replaced through d0 only when a check returned true or the read
 * value is l_2.a.
 */
package app.browse

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.detail.TitleActionRow
import app.detail.youtubeTrailerUrl
import com.melrelin.app.core.data.Episode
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

internal class EpisodeActionsContent(
    private val titleId: String,
    private val session: SeriesLoadedState,
    private val episode: Episode?,
    private val watchlistState: HomeViewModel,
    private val details: TitleDetails,
    private val inMyList: Boolean,
    private val onPlay: (String) -> Unit,
    private val scrollState: MutableState<String?>,
    private val onEpisodePlay: (Episode) -> Unit,
    private val availability: State<Boolean>,
) : (FocusRequester, Composer, Int) -> Unit {
    override fun invoke(
        pf: FocusRequester,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // When neither bit 1 nor bit 2 is set, the result of composer.f(pf) is recorded as 4
        // (true) or 2 (false). For example, changed = 16 becomes 20 or 18.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(pf)) 4 else 2)
        }
        // 19 keeps bits 0, 1 and 4. Continuing the example, 18 gives 18 and may leave through N,
        // while 20 gives 16 and always draws.
        if ((changed and 19) == 18 && composer.z()) {
            composer.N()
            return
        }
        composer.T(-2046398239)
        // Each remembered action is rebuilt only when one of its inputs changed.
        val playStream: (() -> Unit)? =
            if (session.item.available && episode != null) {
                composer.T(952021191)
                // `or` on Booleans does not short-circuit, so both checks run on every call.
                val invalid = composer.f(onEpisodePlay) or composer.f(episode)
                var action = composer.I()
                if (invalid || action === l_2.a) {
                    action = EpisodeAction(onEpisodePlay, episode, 2)
                    composer.d0(action)
                }
                // With no available item or no episode, playStream stays null and the row gets no
                // play action.
                val play = action as () -> Unit
                composer.q(false)
                play
            } else {
                null
            }
        composer.q(false)
        val inChannels = availability.value
        composer.T(-2046392788)
        val viewModelChanged = composer.h(watchlistState)
        var toggleRef = composer.I()
        if (viewModelChanged || toggleRef === l_2.a) {
            // The bound reference is cast below to () -> Unit, which succeeds only if toggleMyList
            // takes no arguments.
            toggleRef = watchlistState::toggleMyList
            composer.d0(toggleRef)
        }
        val function = toggleRef as KFunction<*>
        composer.q(false)
        val toggleMyList = function as () -> Unit
        val trailerUrl: String = youtubeTrailerUrl(details.youtubeTrailer)
        composer.T(-2046388340)
        val trailerChanged = composer.g(inMyList) or composer.h(details) or
            composer.f(onPlay) or composer.f(scrollState)
        var trailerRef = composer.I()
        if (trailerChanged || trailerRef === l_2.a) {
            trailerRef = TrailerAction(inMyList, details, onPlay, scrollState, 1)
            composer.d0(trailerRef)
        }
        val trailerAction = trailerRef as () -> Unit
        composer.q(false)
        // shl 18 moves bits 1 to 3 of changed into bits 19 to 21, which the mask keeps. So 18
        // gives 0x80000 and 20 gives 0x100000.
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
