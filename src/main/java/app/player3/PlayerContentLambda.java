/*
 * Holds the playing state, progress, tracks, an item list and eight callbacks. When invoked with a
 * Composer, it calls controlsOverlay with these values followed by two flag words.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.player.PlayerUiKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

/**
 * Captures the arguments for `controlsOverlay` and passes them on unchanged, in constructor order.
 * Any change to that function's parameters must be mirrored here.
 */
public final class PlayerContentLambda implements Function2 {
    public final PlayingState playingState;
    public final PlaybackProgress progress;
    public final PlayerTracks tracks;
    public final List items;
    public final Function0 action;
    public final Function1 valueCallback;
    public final Function1 valueCallback2;
    public final Function1 valueCallback3;
    public final Function0 action2;
    public final Function0 action3;
    public final Function1 valueCallback4;
    public final Function0 action4;
    /**
     * Only the second of the constructor's two int arguments is stored here; the first one, flags,
     * is accepted but not kept.
     */
    public final int changed;

    public PlayerContentLambda(PlayingState playingState, PlaybackProgress progress, PlayerTracks tracks, List list, Function0 action, Function1 valueCallback, Function1 valueCallback2, Function1 valueCallback3, Function0 action2, Function0 action3, Function1 valueCallback4, Function0 action4, int flags, int changed) {
        this.playingState = playingState;
        this.progress = progress;
        this.tracks = tracks;
        this.items = list;
        this.action = action;
        this.valueCallback = valueCallback;
        this.valueCallback2 = valueCallback2;
        this.valueCallback3 = valueCallback3;
        this.action2 = action2;
        this.action3 = action3;
        this.valueCallback4 = valueCallback4;
        this.action4 = action4;
        this.changed = changed;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed only, and its value never reaches controlsOverlay.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first flag word is built from the fixed value 513 on every call rather than from
        // anything captured, so it is the same for every instance.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(513);
        // The captured flags go through updateChangedFlags without their lowest bit being set,
        // unlike the other lambdas in this package, and become the second flag word.
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed);
        PlayerUiKt.controlsOverlay(this.playingState, this.progress, this.tracks, this.items, this.action, this.valueCallback, this.valueCallback2, this.valueCallback3, this.action2, this.action3, this.valueCallback4, this.action4, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
