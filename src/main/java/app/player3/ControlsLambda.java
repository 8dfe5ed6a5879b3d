package app.player3;

import app.base.Unit;
import app.focus.FocusRequester;
import app.functions.Action;
import app.functions.BiAction;
import app.functions.ValueCallback;
import app.player.PlayerUiKt;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.ui.graphics.Modifier;

/**
 * Captures the arguments for `trackSelectionMenu` and forwards them in constructor order. The
 * Action fields share a type, so reordering them compiles silently. The lowest bit is set on
 * `changed` before conversion.
 */
public final class ControlsLambda implements BiAction {
    public final TrackType trackType;
    public final ScreenState screenState;
    public final FocusRequester focusRequester;
    public final ValueCallback valueCallback;
    public final Action action;
    public final Action action2;
    public final Action action3;
    public final Modifier modifier;
    public final int changed;

    public ControlsLambda(TrackType trackType, ScreenState screenState, FocusRequester focusRequester, ValueCallback valueCallback, Action action, Action action2, Action action3, Modifier modifier, int changed) {
        this.trackType = trackType;
        this.screenState = screenState;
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
        int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        PlayerUiKt.trackSelectionMenu(this.trackType, this.screenState, this.focusRequester, this.valueCallback, this.action, this.action2, this.action3, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
