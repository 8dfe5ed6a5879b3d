/*
 * Replays one of three composables that share the same shape: a text, a flag, one extra object and
 * a callback. Variant 0 calls OptionButton, 1 calls DescribedSwitchRow and 2 calls
 * Dialog.showDialog. Each constructor fixes the variant and puts its distinctive argument into the
 * shared target field, and invoke casts that field back to the type its branch needs.
 */
package app.player3;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.player.PlayerUiKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.store2.AppComposablesKt;

public final class DialogLambda implements Function2 {
    public final int variant;
    public final String text;
    /**
     * Which type this field holds is tied to the variant by the constructor that set it: a
     * FocusRequester for variant 0, a description String for variant 1 and an ImageVector for
     * variant 2.
     */
    public final Object target;
    public final boolean flag;
    public final Function0 action;
    public final int changed;

    public DialogLambda(String text, boolean flag, FocusRequester focusRequester, Function0 action, int changed) {
        this.variant = 0;
        this.text = text;
        this.flag = flag;
        this.target = focusRequester;
        this.action = action;
        this.changed = changed;
    }

    public DialogLambda(ImageVector actionBar, String text, boolean flag, Function0 action, int changed) {
        this.variant = 2;
        this.target = actionBar;
        this.text = text;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    /**
     * This constructor differs from the first one only in that its second parameter is a String
     * rather than a boolean. Overload resolution therefore picks the variant from the static types
     * at the call site.
     */
    public DialogLambda(String text, String description, boolean flag, Function0 action, int changed) {
        this.variant = 1;
        this.text = text;
        this.target = description;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                FocusRequester focusRequester = (FocusRequester) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in each branch, the Integer argument is unboxed but not used, and the
                // captured flags, with their lowest bit set, go through updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerUiKt.OptionButton(this.text, this.flag, focusRequester, this.action, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                String description = (String) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppComposablesKt.DescribedSwitchRow(this.text, description, this.flag, this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                ImageVector viewModel = (ImageVector) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Dialog.showDialog(viewModel, this.text, this.flag, this.action, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
