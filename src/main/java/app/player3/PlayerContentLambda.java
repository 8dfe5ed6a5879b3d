package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.functions.BiAction;
import app.functions.ValueCallback;
import app.player.PlayerUiKt;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;

import java.util.List;

/**
 * Captures the arguments for `drawSearchBar` and passes them on unchanged, in constructor order.
 * Any change to that function's parameters must be mirrored here.
 */
public final class PlayerContentLambda implements BiAction {
    public final ScreenConfig screenConfig;
    public final NavTarget navTarget;
    public final ScreenState screenState;
    public final List items;
    public final Action action;
    public final ValueCallback valueCallback;
    public final ValueCallback valueCallback2;
    public final ValueCallback valueCallback3;
    public final Action action2;
    public final Action action3;
    public final ValueCallback valueCallback4;
    public final Action action4;
    public final int changed;

    /**
     * The `flags` argument is not stored. Only `changed` reaches the call.
     */
    public PlayerContentLambda(ScreenConfig screenConfig, NavTarget navTarget, ScreenState screenState, List list, Action action, ValueCallback valueCallback, ValueCallback valueCallback2, ValueCallback valueCallback3, Action action2, Action action3, ValueCallback valueCallback4, Action action4, int flags, int changed) {
        this.screenConfig = screenConfig;
        this.navTarget = navTarget;
        this.screenState = screenState;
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The first flags word always comes from the fixed 513, whatever the caller passed. The
        // second comes from `changed` as stored, with no bit added.
        int changedFlags = ComposeRuntime.updateChangedFlags(513);
        int changedFlags2 = ComposeRuntime.updateChangedFlags(this.changed);
        PlayerUiKt.drawSearchBar(this.screenConfig, this.navTarget, this.screenState, this.items, this.action, this.valueCallback, this.valueCallback2, this.valueCallback3, this.action2, this.action3, this.valueCallback4, this.action4, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
