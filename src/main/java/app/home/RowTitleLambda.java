/*
 * Composable callback that draws Dialog.TitledRow for one of two lists from the current
 * HomeUiState. Kind 0 uses the trending list and title, and any other kind uses the new-releases
 * list and title. Both branches skip the body when Compose reports no change.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.melrelin.app.R;

import app.guide.Dialog;

public final class RowTitleLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function1 onClick;
    public final State rowsState;

    /**
     * kind comes from i, and only 0 selects the trending branch.
     */
    public RowTitleLambda(boolean z, Function1 valueCallback, State rowsState, int i) {
        this.kind = i;
        this.flag = z;
        this.onClick = valueCallback;
        this.rowsState = rowsState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Composes unless the low two flag bits equal 2 and the composer is skipping; for
                // example, flags 2 with skipping true skips.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Reading rowsState.getValue() inside composition subscribes this scope, so a
                    // new HomeUiState recomposes the row. The title is resolved from the resource
                    // id on each composition, and 0 is passed as the changed flags.
                    Dialog.TitledRow(g9.a_2.a0(R.string.row_trending, composer), ((HomeUiState) this.rowsState.getValue()).getTrending(), this.flag, this.onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return r8.q_2.a;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Dialog.TitledRow(g9.a_2.a0(R.string.row_new, composer2), ((HomeUiState) this.rowsState.getValue()).getNewReleases(), this.flag, this.onClick, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return r8.q_2.a;
        }
    }
}
