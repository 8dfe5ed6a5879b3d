/*
 * Replays one of three player composables with arguments captured earlier. Each constructor stores
 * one composable's arguments and fixes a variant, and invoke makes the matching call with the
 * Composer it is given: 0 calls ErrorMessage, 1 calls drawProgress and 2 calls trackItem. The two
 * Object fields are shared slots whose meaning depends on the variant, so invoke casts them back
 * to the types its branch needs.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.player.PlayerUiKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableWrapper implements Function2 {
    /**
     * Set only by a constructor, so it always matches the types stored in subject and extra;
     * invoke sends any value other than 0 or 1 to the trackItem branch.
     */
    public final int variant;
    public final Object subject;
    public final Object extra;
    public final int changed;
    public final Function0 action;

    public ComposableWrapper(String message, Function0 action, Function0 retryAction, int changed) {
        this.variant = 0;
        this.subject = message;
        this.action = action;
        this.extra = retryAction;
        this.changed = changed;
    }

    /**
     * Variant 2 stores the vector in extra and the URL in subject, which is the reverse of the
     * slot order the variant 0 constructor uses for its two arguments.
     */
    public ComposableWrapper(ImageVector actionBar, String selectedUrl, Function0 action, int changed) {
        this.variant = 2;
        this.extra = actionBar;
        this.subject = selectedUrl;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Variant 1 keeps the progress value in subject and the callback in extra, the same slot order
     * as variant 0.
     */
    public ComposableWrapper(PlaybackProgress progress, Function1 valueCallback, Function0 action, int changed) {
        this.variant = 1;
        this.subject = progress;
        this.extra = valueCallback;
        this.action = action;
        this.changed = changed;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String message = (String) this.subject;
                Function0 retryAction = (Function0) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed, but its value is not used; the captured flags
                // get their lowest bit set and pass through updateChangedFlags before they reach
                // the composable.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerUiKt.ErrorMessage(message, this.action, retryAction, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                PlaybackProgress item = (PlaybackProgress) this.subject;
                Function1 verticalAlignment = (Function1) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerUiKt.drawProgress(item, verticalAlignment, this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                ImageVector viewModel = (ImageVector) this.extra;
                String selectedUrl = (String) this.subject;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PlayerUiKt.trackItem(viewModel, selectedUrl, this.action, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
