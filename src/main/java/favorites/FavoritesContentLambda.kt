/*
 * Draws guide content in one of two modes, fixed by which public constructor is used. Mode 0
 * builds a FavoritesContentCallback and hands it to n1.d0_2.d. Mode 1 reads a GuideUiState and
 * shows loading, error, empty or channel-list content. Both modes set spacing from isCompact and
 * cache their callback through the composer, so it is rebuilt only when an input check reports
 * true or nothing is cached yet. In mode 1 the view model, the guide state, the position state and
 * the long state are all forwarded to StoreLazyContent.
 */
package favorites

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.guide.GuideViewModel
import com.melrelin.app.R
import com.melrelin.app.core.data.LiveStream
import app.guide.ChannelSource
import app.guide.Dialog
import guide.EmptyMarker
import app.guide.ErrorState
import app.guide.GuideUiState
import app.guide.LoadedState
import app.guide.RateLimitAction
import app.guide.StoreLazyContent
import ui.DurationUtil
import o0.I
import o0.N
import o0.T
import o0.d0
import o0.f
import o0.g
import o0.h
import o0.k
import o0.q
import o0.z

/**
 * The primary constructor is private, so mode is always 0 or 1. Fields are typed loosely because
 * each mode stores different objects in them and casts them back in invoke.
 */
class FavoritesContentLambda private constructor(
    val mode: Int,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val isCompact: Boolean,
    val onSelect: (Any?) -> Any?,
    val onRefresh: Any?,
    val source: Any?,
    val channelState: State<*>,
    val payload: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Mode 0: every input is a lambda or a MutableState, and each is cast back to its function
     * type when FavoritesContentCallback is built.
     */
    constructor(
        horizontalPadding: Float,
        verticalPadding: Float,
        isCompact: Boolean,
        onSelect: (Any?) -> Any?,
        onRefresh: () -> Any?,
        source: () -> Any?,
        channelState: MutableState<*>,
        payload: (Any?) -> Any?
    ) : this(0, horizontalPadding, verticalPadding, isCompact, onSelect, onRefresh, source, channelState, payload)

    /**
     * Mode 1 takes isCompact first, unlike mode 0. channelState receives a MutableLongState that
     * is later cast back and passed to StoreLazyContent.
     */
    constructor(
        isCompact: Boolean,
        horizontalPadding: Float,
        verticalPadding: Float,
        payload: GuideViewModel,
        onSelect: (Any?) -> Any?,
        onRefresh: MutableState<*>,
        source: MutableIntState,
        channelState: MutableLongState
    ) : this(1, horizontalPadding, verticalPadding, isCompact, onSelect, onRefresh, source, channelState, payload)

    override fun invoke(a: Any?, b: Any?): Any? {
        a as Composer
        when (mode) {
            0 -> {
                // Drawing is skipped through a.N() only when the low two bits of b equal 2 and
                // a.z() returns true; any other b, such as 0 or 3, draws.
                if ((b as Number).toInt() and 3 != 2 || !a.z()) {
                    val e3 = v.m0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    // The second spacing value is 26 when compact and 18 otherwise.
                    val e = v.i_2.g(if (isCompact) 26 else 18)
                    a.T(-1337729523)
                    // Uses non-short-circuit or, so every input is checked on each pass; a true
                    // from any of the six marks the cached callback as stale.
                    val I = a.f(onSelect) or a.f(onRefresh) or a.f(source) or a.f(channelState) or a.g(isCompact) or a.f(payload)
                    var m = a.I()
                    // A new callback is built when an input changed or the cached value from a.I()
                    // is still the o0.l_2.a marker, as on a first pass; otherwise the stored
                    // instance is reused.
                    if (I || m === o0.l_2.a) {
                        val callbackInline = FavoritesContentCallback(onSelect, onRefresh as () -> Any?, source as () -> Any?, channelState, isCompact, payload as (Any?) -> Any?)
                        a.d0(callbackInline)
                        m = callbackInline
                    }
                    a.q(false)
                    n1.d0_2.d(androidx.compose.foundation.layout.c_2.c, null, e3, e, null, null, false, m as (Any?) -> Any?, a, 6, 234)
                    return Unit
                }
                a.N()
                return Unit
            }

            else -> {
                // In mode 1, onRefresh holds the guide state, payload the GuideViewModel and source the
                // selected position.
                val i = (b as Number).toInt()
                val type = payload as GuideViewModel
                val state = onRefresh as MutableState<*>
                // Same skip rule as mode 0. It is checked after the casts above, so a wrong
                // payload or state type fails even when drawing is skipped.
                if (i and 3 == 2 && a.z()) {
                    a.N()
                    return Unit
                }
                // Branches on the channels field of the current GuideUiState: the EmptyMarker
                // object leads to Dialog.loadingContent, ErrorState to Dialog.errorContent, and
                // LoadedState to the list.
                val uiState = (state.value as GuideUiState).channels
                if (uiState == EmptyMarker) {
                    a.T(-1806245401)
                    Dialog.loadingContent(isCompact, horizontalPadding, verticalPadding, a, 0)
                    a.q(false)
                    return Unit
                }
                if (uiState is ErrorState) {
                    a.T(-1806243082)
                    val errorMessage = uiState.message
                    a.T(-1806242090)
                    // The retry action depends only on the view model, so it is rebuilt only when
                    // a.h(type) reports true or nothing is cached yet.
                    val h = a.h(type)
                    var m2 = a.I()
                    if (h || m2 === o0.l_2.a) {
                        val rateLimitAction = RateLimitAction(type, 0)
                        a.d0(rateLimitAction)
                        m2 = rateLimitAction
                    }
                    val onRetry = m2 as () -> Any?
                    a.q(false)
                    Dialog.errorContent(errorMessage, onRetry, a, 0)
                    a.q(false)
                    return Unit
                }
                // Any channels value that is not EmptyMarker, ErrorState or LoadedState closes the
                // group and throws NoWhenBranchMatchedException.
                if (uiState !is LoadedState) {
                    a.T(-1806243690)
                    a.q(false)
                    throw NoWhenBranchMatchedException()
                }
                // Each a.T group opened below is closed by an a.q(false) on both the empty and the
                // non-empty path, and the a.q(false) before the final return closes this one.
                a.T(-158724224)
                val channels = uiState.channels
                if (channels.isEmpty()) {
                    a.T(-158791432)
                    val e5 = DurationUtil.stringResource(R.string.guide_no_channels, a)
                    Dialog.emptyContent(e5, a, 0)
                    a.q(false)
                } else {
                    a.T(-158574742)
                    // The selected position is clamped to the list bounds.
                    val liveStream: LiveStream = channels[(source as MutableIntState).k().coerceIn(0, channels.lastIndex)]
                    val f = liveStream.streamId
                    // A null streamId gives a null channelSource; otherwise the epg entry for that
                    // id is cast to a nullable ChannelSource.
                    val channelSource = f?.let { (state.value as GuideUiState).epg[it] as ChannelSource? }
                    val e6 = v.m0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    // Spacing here is 16 when compact and 12 otherwise, smaller than the 26 and 18
                    // used in mode 0.
                    val e2 = v.i_2.g(if (isCompact) 16 else 12)
                    a.T(-1806210128)
                    // Eight inputs are checked, and StoreLazyContent is rebuilt when any of them
                    // reports true, so a new selected channel or EPG entry yields a fresh
                    // callback.
                    val I2 = a.g(isCompact) or a.f(liveStream) or a.h(channelSource) or a.f(f) or a.f(onSelect) or a.h(channels) or a.f(state) or a.h(type)
                    var m3 = a.I()
                    if (I2 || m3 === o0.l_2.a) {
                        val storeLazyContent = StoreLazyContent(isCompact, channels, liveStream, channelSource, f, onSelect, channelState as MutableLongState, type, state, source)
                        a.d0(storeLazyContent)
                        m3 = storeLazyContent
                    }
                    a.q(false)
                    n1.d0_2.d(androidx.compose.foundation.layout.c_2.c, null, e6, e2, null, null, false, m3 as (Any?) -> Any?, a, 6, 234)
                    a.q(false)
                }
                a.q(false)
                return Unit
            }
        }
    }
}
