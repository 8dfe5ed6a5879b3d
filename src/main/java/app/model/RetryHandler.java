/*
 * Captures a SettingsOption, two booleans and an action. On invocation it renders
 * SettingsOptionRow with them and the supplied Composer, deriving the changed flags from the
 * constant 1.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.settings.ui.SettingsOption;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RetryHandler implements Function2 {
    public final SettingsOption options;
    public final boolean callback;
    public final boolean modifier;
    public final Function0 state;

    public RetryHandler(SettingsOption options, boolean z, boolean z2, Function0 action, int i) {
        this.options = options;
        this.callback = z;
        this.modifier = z2;
        this.state = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // callback is passed as the first boolean and modifier as the second, the same order as
        // the constructor's z and z2.
        ScreenComposables.SettingsOptionRow(this.options, this.callback, this.modifier, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
