/*
 * Keeps a Modifier, a TextLayoutResult and two int masks. On invocation it calls TextLayoutBox
 * with them and the supplied Composer.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.helpers.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;

public final class ModifierStateHandler implements Function2 {
    public final Modifier modifier;
    public final TextLayoutResult state;
    public final int changed;
    public final int changed1;

    public ModifierStateHandler(Modifier modifier, TextLayoutResult state, int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changed gets its lowest bit set before updateChangedFlags. changed1 is passed
        // unchanged as TextLayoutBox's last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeHelpers.TextLayoutBox(this.modifier, this.state, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
