package app.home;

import app.guide.Dialog;

/**
 * Forwards count and style to Dialog.PlaceholderRow, taking the composer from the first argument.
 */
public final class PlaceholderLambda implements e9.e_2 {
    public final int kind;
    public final int count;
    public final w0.a_2 style;

    /**
     * The third int is not stored. kind comes last, after it.
     */
    public PlaceholderLambda(int count, w0.a_2 style, int ignored, int kind) {
        this.kind = kind;
        this.count = count;
        this.style = style;
    }

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o0.p_2 composer = (o0.p_2) obj;
        switch (kind) {
            case 0:
                int iW = o0.d_2.W(55);
                Dialog.PlaceholderRow(this.count, this.style, composer, iW);
                break;
            default:
                int iW2 = o0.d_2.W(55);
                Dialog.PlaceholderRow(this.count, this.style, composer, iW2);
                break;
        }
        return r8.q_2.a;
    }
}
