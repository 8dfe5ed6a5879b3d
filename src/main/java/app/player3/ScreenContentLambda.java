/*
 * Replays a playerControls call. The constructor captures the playing state, progress, tracks,
 * item list, two focus requesters, the current track type and thirteen callbacks, and invoke
 * passes all twenty back to playerControls in that order with the Composer it receives. Unlike the
 * other lambdas here, this one stores no change flags; the flag word it passes is a constant.
 */
package app.player3;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.player.PlayerUiKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

public final class ScreenContentLambda implements Function2 {
    public final PlayingState playingState;
    public final PlaybackProgress progress;
    public final PlayerTracks tracks;
    public final List items;
    /**
     * The two requesters have the same type, and focusRequester is passed to playerControls before
     * focusRequester2. Swapping them at the constructor call would still compile and would
     * silently exchange them.
     */
    public final FocusRequester focusRequester;
    public final FocusRequester focusRequester2;
    public final TrackType trackType;
    public final Function1 valueCallback;
    public final Function1 valueCallback2;
    public final Function0 action;
    public final Function0 action2;
    public final Function0 action3;
    public final Function1 valueCallback3;
    public final Function0 action4;
    public final Function1 valueCallback4;
    public final Function0 action5;
    public final Function0 action6;
    public final Function1 valueCallback5;
    public final Function0 action7;
    public final Function0 action8;

    /**
     * The trailing int flags is accepted but not stored, so two instances built from the same
     * arguments but different flags behave identically.
     */
    public ScreenContentLambda(PlayingState playingState, PlaybackProgress progress, PlayerTracks tracks, List list, FocusRequester focusRequester, FocusRequester focusRequester2, TrackType trackType, Function1 valueCallback, Function1 valueCallback2, Function0 action, Function0 action2, Function0 action3, Function1 valueCallback3, Function0 action4, Function1 valueCallback4, Function0 action5, Function0 action6, Function1 valueCallback5, Function0 action7, Function0 action8, int flags) {
        this.playingState = playingState;
        this.progress = progress;
        this.tracks = tracks;
        this.items = list;
        this.focusRequester = focusRequester;
        this.focusRequester2 = focusRequester2;
        this.trackType = trackType;
        this.valueCallback = valueCallback;
        this.valueCallback2 = valueCallback2;
        this.action = action;
        this.action2 = action2;
        this.action3 = action3;
        this.valueCallback3 = valueCallback3;
        this.action4 = action4;
        this.valueCallback4 = valueCallback4;
        this.action5 = action5;
        this.action6 = action6;
        this.valueCallback5 = valueCallback5;
        this.action7 = action7;
        this.action8 = action8;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // On every call, the flag word comes from the constant 221697 passed through
        // updateChangedFlags, and the Integer argument beside the Composer is unboxed but not
        // used. The argument order must match playerControls exactly, because several neighbouring
        // parameters share a type and a swap would still compile.
        PlayerUiKt.playerControls(this.playingState, this.progress, this.tracks, this.items, this.focusRequester, this.focusRequester2, this.trackType, this.valueCallback, this.valueCallback2, this.action, this.action2, this.action3, this.valueCallback3, this.action4, this.valueCallback4, this.action5, this.action6, this.valueCallback5, this.action7, this.action8, composer, RecomposeScopeImplKt.updateChangedFlags(221697));
        return Unit.INSTANCE;
    }
}
