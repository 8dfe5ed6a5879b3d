package app.model;

import app.base.Unit;
import app.functions.BiAction;
import app.helpers.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.RecomposeScopeImplKt;

public final class BooleanPairHandler implements BiAction {
    public final boolean callback;
    public final boolean options;

    public BooleanPairHandler(int unused, boolean z, boolean z2) {
        this.callback = z;
        this.options = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeHelpers.ToggleRow(this.callback, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
