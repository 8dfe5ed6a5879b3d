/*
 * Composable callback that redraws Dialog.HomeScreen from nine values captured at construction. It
 * takes the Composer from its first argument and ignores the second. It holds no state of its own,
 * so every invocation forwards the same references.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;

public final class HomeScreenLambda implements Function2 {
    public final Function1 content;
    public final Function0 header;
    public final Function0 footer;
    public final Function0 leading;
    public final Function0 trailing;
    public final Function0 empty;
    public final Function0 error;
    public final Function1 action;
    public final BrowseViewModel state;

    /**
     * The trailing int is not stored. The other arguments are kept as given and forwarded
     * unchanged in the same order.
     */
    public HomeScreenLambda(Function1 content, Function0 header, Function0 footer, Function0 leading, Function0 trailing, Function0 empty, Function0 error, Function1 action, BrowseViewModel state, int ignored) {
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

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flags come from the constant 1 on each call, not from the caller's flags, which sit
        // in the unread second argument.
        int iW = RecomposeScopeImplKt.updateChangedFlags(1);
        Composer composer = (Composer) obj;
        Dialog.HomeScreen(this.content, this.header, this.footer, this.leading, this.trailing, this.empty, this.error, this.action, this.state, composer, iW);
        return r8.q_2.a;
    }
}
