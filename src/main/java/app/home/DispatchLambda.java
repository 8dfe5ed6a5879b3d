/*
 * Composable callback that takes a Composer as its first argument and draws one of three UI pieces
 * picked by kind, passing the stored flag and payload through. The second argument is never read.
 * Every branch derives its changed flags from the constant 1 and returns the same value.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;
import app.player2.ComposeUtils;

/**
 * One class serves three callbacks, chosen by kind. The payload type depends on kind: 0 an Function0,
 * 1 a String, any other value an Function1.
 */
public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    /**
     * Always selects kind 1, so the payload is the String. The int argument is not stored.
     */
    public DispatchLambda(String str, int i, boolean zIsLandscape) {
        this.kind = 1;
        this.payload = str;
        this.flag = zIsLandscape;
    }

    /**
     * kind is taken from i2 and i is dropped, so the caller picks the branch and must pass a
     * function whose type fits that branch's cast.
     */
    public DispatchLambda(boolean z, kotlin.Function function, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.payload = function;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds its flags anew rather than reusing the caller's, because the
        // caller's flags arrive in the unread second argument.
        switch (this.kind) {
            case 0:
                Function0 action = (Function0) this.payload;
                int iW = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer = (Composer) obj;
                ComposeUtils.LiveTabHeader(this.flag, action, composer, iW);
                break;
            case 1:
                String str = (String) this.payload;
                int iW2 = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer2 = (Composer) obj;
                m9.a_2.s(str, this.flag, composer2, iW2);
                break;
            default:
                Function1 callback = (Function1) this.payload;
                int iW3 = RecomposeScopeImplKt.updateChangedFlags(1);
                Composer composer3 = (Composer) obj;
                Dialog.ToggleItem(this.flag, callback, composer3, iW3);
                break;
        }
        return r8.q_2.a;
    }
}
