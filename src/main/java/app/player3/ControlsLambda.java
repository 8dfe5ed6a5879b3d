/*
 * Replays a trackSelectionMenu call. The constructor captures all of that function's arguments,
 * and invoke, given a Composer, passes them back in the same order together with adjusted change
 * flags. The fields follow trackSelectionMenu's parameter order, so any change to that signature
 * must be made both in the fields and in the call. Three of the callbacks share the Function0
 * type, so passing them in a different order would still compile.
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
import androidx.compose.ui.Modifier;

public final class ControlsLambda implements Function2 {
    public final TrackType trackType;
    public final PlayerTracks tracks;
    public final FocusRequester focusRequester;
    public final Function1 valueCallback;
    public final Function0 action;
    public final Function0 action2;
    public final Function0 action3;
    public final Modifier modifier;
    public final int changed;

    public ControlsLambda(TrackType trackType, PlayerTracks tracks, FocusRequester focusRequester, Function1 valueCallback, Function0 action, Function0 action2, Function0 action3, Modifier modifier, int changed) {
        this.trackType = trackType;
        this.tracks = tracks;
        this.focusRequester = focusRequester;
        this.valueCallback = valueCallback;
        this.action = action;
        this.action2 = action2;
        this.action3 = action3;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed with the Composer is unboxed and then discarded. Only the captured flags,
        // with their lowest bit set, go through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PlayerUiKt.trackSelectionMenu(this.trackType, this.tracks, this.focusRequester, this.valueCallback, this.action, this.action2, this.action3, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
