package app.home;

import com.melrelin.app.R;

import app.guide.Dialog;

/**
 * Kind 0 draws the trending row and any other kind the new-releases row. HomeUiState is read from
 * rowsState on every invoke, so the row follows the current state.
 */
public final class RowTitleLambda implements e9.e_2 {
    public final int kind;
    public final boolean flag;
    public final e9.c_2 onClick;
    public final o0.l2_2 rowsState;

    public RowTitleLambda(boolean z, e9.c_2 valueCallback, o0.l2_2 rowsState, int i) {
        this.kind = i;
        this.flag = z;
        this.onClick = valueCallback;
        this.rowsState = rowsState;
    }

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                o0.p_2 composer = (o0.p_2) obj;
                // When the low two bits of the second argument are 2 and composer.z() holds,
                // drawing is skipped and composer.N() is called instead.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.z()) {
                    Dialog.TitledRow(g9.a_2.a0(R.string.row_trending, composer), ((HomeUiState) this.rowsState.getValue()).trending, this.flag, this.onClick, composer, 0);
                } else {
                    composer.N();
                }
                return r8.q_2.a;
            default:
                o0.p_2 composer2 = (o0.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.z()) {
                    Dialog.TitledRow(g9.a_2.a0(R.string.row_new, composer2), ((HomeUiState) this.rowsState.getValue()).newReleases, this.flag, this.onClick, composer2, 0);
                } else {
                    composer2.N();
                }
                return r8.q_2.a;
        }
    }
}
