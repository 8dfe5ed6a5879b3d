package app.home;

import app.guide.Dialog;

/**
 * Holds the nine arguments of Dialog.HomeScreen and forwards them in the same order on every
 * invoke. The composer comes from the first argument.
 */
public final class HomeScreenLambda implements e9.e_2 {
    public final e9.c_2 content;
    public final e9.a_2 header;
    public final e9.a_2 footer;
    public final e9.a_2 leading;
    public final e9.a_2 trailing;
    public final e9.a_2 empty;
    public final e9.a_2 error;
    public final e9.c_2 action;
    public final BrowseViewModel state;

    /**
     * The trailing int is not stored.
     */
    public HomeScreenLambda(e9.c_2 content, e9.a_2 header, e9.a_2 footer, e9.a_2 leading, e9.a_2 trailing, e9.a_2 empty, e9.a_2 error, e9.c_2 action, BrowseViewModel state, int ignored) {
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.leading = leading;
        this.trailing = trailing;
        this.empty = empty;
        this.error = error;
        this.action = action;
        this.state = state;
    }

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        int iW = o0.d_2.W(1);
        o0.p_2 composer = (o0.p_2) obj;
        Dialog.HomeScreen(this.content, this.header, this.footer, this.leading, this.trailing, this.empty, this.error, this.action, this.state, composer, iW);
        return r8.q_2.a;
    }
}
