package app.model;

import app.base.Unit;
import app.functions.BiAction;
import app.helpers.ComposeHelpers;
import app.runtime.Composer;
import app.runtime.RecomposeScopeImplKt;
import app.ui.graphics.Modifier;
import app.ui.text.TextLayout;

public final class ModifierStateHandler implements BiAction {
    public final Modifier modifier;
    public final TextLayout state;
    public final int changed;
    public final int changed1;

    public ModifierStateHandler(Modifier modifier, TextLayout state, int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeHelpers.TextLayoutBox(this.modifier, this.state, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
