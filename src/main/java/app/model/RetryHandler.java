package app.model;

import app.base.Unit;
import app.functions.Action;
import app.functions.BiAction;
import app.runtime.Composer;
import app.runtime.RecomposeScopeImplKt;

/**
 * Re-invokes SettingsOptionRow with the captured config, two flags and action. The int constructor
 * argument is not kept, and the changed flags are always 1.
 */
public final class RetryHandler implements BiAction {
    public final ScreenConfig options;
    public final boolean callback;
    public final boolean modifier;
    public final Action state;

    public RetryHandler(ScreenConfig screenConfig, boolean z, boolean z2, Action action, int i) {
        this.options = screenConfig;
        this.callback = z;
        this.modifier = z2;
        this.state = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ScreenComposables.SettingsOptionRow(this.options, this.callback, this.modifier, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
