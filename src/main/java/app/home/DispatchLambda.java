package app.home;

import app.guide.Dialog;
import app.player2.ComposeUtils;

/**
 * One class serves three callbacks, chosen by kind. The payload type depends on kind: 0 an e9.a_2,
 * 1 a String, any other value an e9.c_2.
 */
public final class DispatchLambda implements e9.e_2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    /**
     * Always selects kind 1. i is ignored.
     */
    public DispatchLambda(String str, int i, boolean zIsLandscape) {
        this.kind = 1;
        this.payload = str;
        this.flag = zIsLandscape;
    }

    /**
     * i is ignored. i2 picks the branch, and the payload must match it or the cast in invoke
     * throws ClassCastException.
     */
    public DispatchLambda(boolean z, r8.c_2 function, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.payload = function;
    }

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                e9.a_2 action = (e9.a_2) this.payload;
                int iW = o0.d_2.W(1);
                o0.p_2 composer = (o0.p_2) obj;
                ComposeUtils.LiveTabHeader(this.flag, action, composer, iW);
                break;
            case 1:
                String str = (String) this.payload;
                int iW2 = o0.d_2.W(1);
                o0.p_2 composer2 = (o0.p_2) obj;
                m9.a_2.s(str, this.flag, composer2, iW2);
                break;
            default:
                e9.c_2 callback = (e9.c_2) this.payload;
                int iW3 = o0.d_2.W(1);
                o0.p_2 composer3 = (o0.p_2) obj;
                Dialog.ToggleItem(this.flag, callback, composer3, iW3);
                break;
        }
        return r8.q_2.a;
    }
}
