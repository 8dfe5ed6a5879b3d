package app.home;

import java.util.List;

import app.guide.Dialog;
import app.player2.ComposeUtils;
import app.settings.ui.SettingsOption;

/**
 * Four callbacks in one class, chosen by kind. first, second and third change type per kind and
 * each branch casts them, so a mismatched constructor call throws ClassCastException in invoke.
 */
public final class MultiRowLambda implements e9.e_2 {
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * i is ignored. i2 picks branch 0, 1 or the default. Branch 2 is only reachable through the
     * other constructor.
     */
    public MultiRowLambda(Object first, boolean zIsLandscape, Object second, Object third, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.flag = zIsLandscape;
        this.second = second;
        this.third = third;
    }

    /**
     * Always selects kind 2. The String goes to second and the action to third, unlike the other
     * constructor's order. i is ignored.
     */
    public MultiRowLambda(n1.e_2 actionBar, String str, boolean z, e9.a_2 action, int i) {
        this.kind = 2;
        this.first = actionBar;
        this.second = str;
        this.flag = z;
        this.third = action;
    }

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // first is a List, and second and third are both e9.c_2.
                List items = (List) this.first;
                int iW = o0.d_2.W(1);
                o0.p_2 composer = (o0.p_2) obj;
                Dialog.ItemList(items, this.flag, (e9.c_2) this.second, (e9.c_2) this.third, composer, iW);
                break;
            case 1:
                // first is a String, second an f1.q_2 and third an e9.a_2. Only this branch passes
                // 385 to W.
                String label = (String) this.first;
                f1.q_2 focus = (f1.q_2) this.second;
                e9.a_2 onClick = (e9.a_2) this.third;
                int iW2 = o0.d_2.W(385);
                o0.p_2 composer2 = (o0.p_2) obj;
                ComposeUtils.SubmitButton(label, this.flag, focus, onClick, composer2, iW2);
                break;
            case 2:
                n1.e_2 menu = (n1.e_2) this.first;
                String label2 = (String) this.second;
                e9.a_2 onAction = (e9.a_2) this.third;
                int iW3 = o0.d_2.W(1);
                o0.p_2 composer3 = (o0.p_2) obj;
                n1.u_2.u(menu, label2, this.flag, onAction, composer3, iW3);
                break;
            default:
                // first is a SettingsOption, second an e9.a_2 and third an f1.q_2, the reverse of
                // branch 1's order.
                SettingsOption option = (SettingsOption) this.first;
                e9.a_2 onClick2 = (e9.a_2) this.second;
                f1.q_2 requester = (f1.q_2) this.third;
                int iW4 = o0.d_2.W(1);
                o0.p_2 composer4 = (o0.p_2) obj;
                m9.a_2.m(option, this.flag, onClick2, requester, composer4, iW4);
                break;
        }
        return r8.q_2.a;
    }
}
