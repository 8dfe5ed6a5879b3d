/*
 * Stores a string, a boolean and an action, and renders one of three composables with them and the
 * supplied Composer. Variant 0 renders SettingsButton, variant 1 renders SettingsControl, and any
 * other value calls Dialog.show. All three calls take the same argument shape and derive their
 * changed flags from the constant 1.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextActionHandler implements Function2 {
    public final int variant;
    public final String text;
    public final boolean callback;
    public final Function0 options;

    /**
     * i2 picks the variant; i is not used for the variant or passed to any of the three calls.
     */
    public TextActionHandler(String str, boolean z, Function0 action, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.callback = z;
        this.options = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast happens before the switch, so a first argument that is not a Composer
        // fails in every variant.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                ScreenComposables.SettingsButton(this.text, this.callback, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                ScreenComposables.SettingsControl(this.text, this.callback, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                Dialog.show(this.text, this.callback, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
