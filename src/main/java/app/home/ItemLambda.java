package app.home;

import com.melrelin.app.core.data.StoreItem;

import app.guide.Dialog;

/**
 * Kind 0 draws Dialog.ItemTile for a StoreItem. Kind 1 calls n1.u_2.q with an f1.q_2 and an
 * e9.a_2. item and onClick change type accordingly.
 */
public final class ItemLambda implements e9.e_2 {
    public final int kind;
    public final int index;
    public final Object item;
    public final boolean flag;
    public final r8.c_2 onClick;

    /**
     * i2 is ignored. index is passed to ItemTile as its first argument.
     */
    public ItemLambda(int index, StoreItem item, boolean z, e9.c_2 valueCallback, int i2) {
        this.kind = 0;
        this.index = index;
        this.item = item;
        this.flag = z;
        this.onClick = valueCallback;
    }

    /**
     * Here the int goes into index but is only used as bits for W, not as a position.
     */
    public ItemLambda(boolean z, f1.q_2 focusRequester, e9.a_2 action, int i) {
        this.kind = 1;
        this.flag = z;
        this.item = focusRequester;
        this.onClick = action;
        this.index = i;
    }

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                StoreItem storeItem = (StoreItem) this.item;
                e9.c_2 callback = (e9.c_2) this.onClick;
                int iW = o0.d_2.W(1);
                o0.p_2 composer = (o0.p_2) obj;
                Dialog.ItemTile(this.index, storeItem, this.flag, callback, composer, iW);
                break;
            default:
                f1.q_2 focusRequester = (f1.q_2) this.item;
                e9.a_2 action = (e9.a_2) this.onClick;
                // Setting bit 0 keeps it on whatever bits the constructor's int carried.
                int iW2 = o0.d_2.W(this.index | 1);
                o0.p_2 composer2 = (o0.p_2) obj;
                n1.u_2.q(this.flag, focusRequester, action, composer2, iW2);
                break;
        }
        return r8.q_2.a;
    }
}
