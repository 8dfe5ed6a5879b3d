/*
 * Calls one of two composables again with a supplied Composer. Variant 0 renders FavoritesList
 * from a string, a modifier, a Painter and a float. Variant 1 renders ListDialog from a list, a
 * float, a Function1 and a modifier. In both branches the changed flags come from the constant 1,
 * and target and onConfirm are untyped so each variant can store its own kinds of value there.
 */
package app.model;

import kotlin.Unit;
import favorites.FavoritesScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.guide.Dialog;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import java.util.List;

public final class StyledTextHandler implements Function2 {
    public final int variant;
    public final Object target;
    public final Modifier modifier;
    public final Object onConfirm;
    /**
     * state is a float: it is the fourth argument of FavoritesList and the second argument of
     * ListDialog.
     */
    public final float state;

    public StyledTextHandler(String str, Modifier modifier, Painter painter, float f, int i) {
        this.variant = 0;
        this.target = str;
        this.modifier = modifier;
        this.onConfirm = painter;
        this.state = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Object obj3 = this.target;
                Object obj4 = this.onConfirm;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                FavoritesScreenKt.FavoritesList((String) obj3, this.modifier, (Painter) obj4, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Object obj5 = this.target;
                Object obj6 = this.onConfirm;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In this branch onConfirm holds the Function1, not the Painter stored by variant
                // 0.
                Dialog.ListDialog((List) obj5, this.state, (Function1) obj6, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public StyledTextHandler(List list, float f, Function1 valueCallback, Modifier modifier, int i) {
        this.variant = 1;
        this.target = list;
        this.state = f;
        this.onConfirm = valueCallback;
        this.modifier = modifier;
    }
}
