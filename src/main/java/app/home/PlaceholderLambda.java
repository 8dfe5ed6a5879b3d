/*
 * Composable callback that draws Dialog.PlaceholderRow with a stored count and composable style.
 * It takes the Composer from its first argument and ignores the second.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;

public final class PlaceholderLambda implements Function2 {
    public final int kind;
    public final int count;
    public final ComposableLambda style;

    /**
     * The third argument is not stored, and kind is the fourth argument.
     */
    public PlaceholderLambda(int count, ComposableLambda style, int ignored, int kind) {
        this.kind = kind;
        this.count = count;
        this.style = style;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Both branches make the same call with flags derived from 55, so kind does not change
        // what is drawn.
        switch (kind) {
            case 0:
                int iW = RecomposeScopeImplKt.updateChangedFlags(55);
                Dialog.PlaceholderRow(this.count, this.style, composer, iW);
                break;
            default:
                int iW2 = RecomposeScopeImplKt.updateChangedFlags(55);
                Dialog.PlaceholderRow(this.count, this.style, composer, iW2);
                break;
        }
        return r8.q_2.a;
    }
}
