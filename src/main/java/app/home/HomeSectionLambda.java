package app.home;

import java.util.List;

import app.guide.Dialog;

/**
 * Forwards the stored arguments to Dialog.FocusedRow, taking the composer from the first argument.
 * The second argument is unused.
 */
public final class HomeSectionLambda implements e9.e_2 {
    public final List items;
    public final f1.q_2 state;
    public final e9.c_2 onClick;
    public final e9.a_2 onLongClick;
    public final boolean flag;

    /**
     * The trailing int is not stored.
     */
    public HomeSectionLambda(List list, boolean z, f1.q_2 focusRequester, e9.c_2 valueCallback, e9.a_2 action, int i) {
        this.items = list;
        this.flag = z;
        this.state = focusRequester;
        this.onClick = valueCallback;
        this.onLongClick = action;
    }

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        int iW = o0.d_2.W(385);
        o0.p_2 composer = (o0.p_2) obj;
        boolean z = this.flag;
        Dialog.FocusedRow(this.items, z, this.state, this.onClick, this.onLongClick, composer, iW);
        return r8.q_2.a;
    }
}
