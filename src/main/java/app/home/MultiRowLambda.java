/*
 * Composable callback that draws one of four controls chosen by kind. It stores three loosely
 * typed values that each branch casts to its own types. The first argument is the Composer, and
 * the second is not read. The flag field lands in a different argument position depending on the
 * branch.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.guide.Dialog;
import app.player2.ComposeUtils;
import app.settings.ui.SettingsOption;

public final class MultiRowLambda implements Function2 {
    /**
     * The type depends on kind: a List for 0, a String for 1, an ImageVector for 2 and a
     * SettingsOption otherwise.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * kind comes from i2 and i is dropped. The caller must pass values whose types fit the chosen
     * branch's casts.
     */
    public MultiRowLambda(Object first, boolean zIsLandscape, Object second, Object third, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.flag = zIsLandscape;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 2 and stores the icon, label and action in first, second and third. The int is
     * dropped.
     */
    public MultiRowLambda(ImageVector actionBar, String str, boolean z, Function0 action, int i) {
        this.kind = 2;
        this.first = actionBar;
        this.second = str;
        this.flag = z;
        this.third = action;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // first is a List, and second and third are both Function1.
                List items = (List) this.first;
                int iW = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer = (Composer) obj;
                Dialog.ItemList(items, this.flag, (Function1) this.second, (Function1) this.third, composer, iW);
                break;
            case 1:
                // first is a String, second an FocusRequester and third an Function0. Only this branch passes
                // 385 to W.
                String label = (String) this.first;
                FocusRequester focus = (FocusRequester) this.second;
                Function0 onClick = (Function0) this.third;
                int iW2 = RecomposeScopeImplKt.updateChangedFlags(385);
                Composer composer2 = (Composer) obj;
                ComposeUtils.SubmitButton(label, this.flag, focus, onClick, composer2, iW2);
                break;
            // Reachable from either constructor. first is an ImageVector, second a String and
            // third a Function0, and the flag is passed third in the call.
            case 2:
                ImageVector menu = (ImageVector) this.first;
                String label2 = (String) this.second;
                Function0 onAction = (Function0) this.third;
                int iW3 = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer3 = (Composer) obj;
                n1.u_2.u(menu, label2, this.flag, onAction, composer3, iW3);
                break;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                // first is a SettingsOption, second an Function0 and third an FocusRequester, the reverse of
                // branch 1's order.
                SettingsOption option = (SettingsOption) this.first;
                Function0 onClick2 = (Function0) this.second;
                FocusRequester requester = (FocusRequester) this.third;
                int iW4 = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer4 = (Composer) obj;
                m9.a_2.m(option, this.flag, onClick2, requester, composer4, iW4);
                break;
        }
        return r8.q_2.a;
    }
}
