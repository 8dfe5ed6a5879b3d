/*
 * Composable callback that draws Dialog.FocusedRow from a captured list, flag, FocusRequester and
 * two callbacks. The Composer comes from the first argument, and the second argument is not read.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.guide.Dialog;

public final class HomeSectionLambda implements Function2 {
    public final List items;
    public final FocusRequester state;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final boolean flag;

    /**
     * The trailing int is not stored. The flag is the second constructor argument and is passed
     * second to FocusedRow as well.
     */
    public HomeSectionLambda(List list, boolean z, FocusRequester focusRequester, Function1 valueCallback, Function0 action, int i) {
        this.items = list;
        this.flag = z;
        this.state = focusRequester;
        this.onClick = valueCallback;
        this.onLongClick = action;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flags seed here is 385, whereas the other callbacks in this package mostly use 1.
        int iW = RecomposeScopeImplKt.updateChangedFlags(385);
        Composer composer = (Composer) obj;
        boolean z = this.flag;
        Dialog.FocusedRow(this.items, z, this.state, this.onClick, this.onLongClick, composer, iW);
        return r8.q_2.a;
    }
}
