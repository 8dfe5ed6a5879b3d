/*
 * Composable callback with two forms selected by kind: a tile for one StoreItem at an index, or a
 * focusable element built from a FocusRequester and an action. Each constructor fixes kind
 * together with the types it stores, so the casts in invoke match what was stored. The Composer
 * comes from the first argument, and the second is not read.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.melrelin.app.core.data.StoreItem;

import app.guide.Dialog;

/**
 * Kind 0 draws Dialog.ItemTile for a StoreItem. Kind 1 calls n1.u_2.q with an FocusRequester and an
 * Function0. item and onClick change type accordingly.
 */
public final class ItemLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke sends every non-zero value to
     * the second form.
     */
    public final int kind;
    /**
     * For kind 0 this is the tile position. For kind 1 it holds the constructor's int, which feeds
     * the changed flags instead.
     */
    public final int index;
    public final Object item;
    public final boolean flag;
    public final kotlin.Function onClick;

    /**
     * The trailing i2 is not stored.
     */
    public ItemLambda(int index, StoreItem item, boolean z, Function1 valueCallback, int i2) {
        this.kind = 0;
        this.index = index;
        this.item = item;
        this.flag = z;
        this.onClick = valueCallback;
    }

    public ItemLambda(boolean z, FocusRequester focusRequester, Function0 action, int i) {
        this.kind = 1;
        this.flag = z;
        this.item = focusRequester;
        this.onClick = action;
        this.index = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                StoreItem storeItem = (StoreItem) this.item;
                Function1 callback = (Function1) this.onClick;
                int iW = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer = (Composer) obj;
                Dialog.ItemTile(this.index, storeItem, this.flag, callback, composer, iW);
                break;
            default:
                FocusRequester focusRequester = (FocusRequester) this.item;
                Function0 action = (Function0) this.onClick;
                // The stored int is ORed with 1, so 6 becomes 7 and 1 stays 1, and the lowest bit
                // is always set before updateChangedFlags.
                int iW2 = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                Composer composer2 = (Composer) obj;
                n1.u_2.q(this.flag, focusRequester, action, composer2, iW2);
                break;
        }
        return r8.q_2.a;
    }
}
