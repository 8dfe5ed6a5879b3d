package app.player3;

import app.base.Unit;
import app.focus.FocusRequester;
import app.functions.Action;
import app.functions.BiAction;
import app.functions.ValueCallback;
import app.player.PlayerUiKt;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;

import java.util.List;

/**
 * Captures twenty values for `playerControls` and forwards them in constructor order. Both
 * FocusRequesters and the many Action and ValueCallback fields share types, so swapping two of
 * them still compiles.
 */
public final class ScreenContentLambda implements BiAction {
    public final ScreenConfig screenConfig;
    public final NavTarget navTarget;
    public final ScreenState screenState;
    public final List items;
    public final FocusRequester focusRequester;
    public final FocusRequester focusRequester2;
    public final TrackType trackType;
    public final ValueCallback valueCallback;
    public final ValueCallback valueCallback2;
    public final Action action;
    public final Action action2;
    public final Action action3;
    public final ValueCallback valueCallback3;
    public final Action action4;
    public final ValueCallback valueCallback4;
    public final Action action5;
    public final Action action6;
    public final ValueCallback valueCallback5;
    public final Action action7;
    public final Action action8;

    /**
     * The `flags` argument is dropped. The class keeps no flags of its own.
     */
    public ScreenContentLambda(ScreenConfig screenConfig, NavTarget navTarget, ScreenState screenState, List list, FocusRequester focusRequester, FocusRequester focusRequester2, TrackType trackType, ValueCallback valueCallback, ValueCallback valueCallback2, Action action, Action action2, Action action3, ValueCallback valueCallback3, Action action4, ValueCallback valueCallback4, Action action5, Action action6, ValueCallback valueCallback5, Action action7, Action action8, int flags) {
        this.screenConfig = screenConfig;
        this.navTarget = navTarget;
        this.screenState = screenState;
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
        // The flags passed on always come from the fixed 221697, so nothing the caller supplied
        // affects them.
        PlayerUiKt.playerControls(this.screenConfig, this.navTarget, this.screenState, this.items, this.focusRequester, this.focusRequester2, this.trackType, this.valueCallback, this.valueCallback2, this.action, this.action2, this.action3, this.valueCallback3, this.action4, this.valueCallback4, this.action5, this.action6, this.valueCallback5, this.action7, this.action8, composer, ComposeRuntime.updateChangedFlags(221697));
        return Unit.INSTANCE;
    }
}
