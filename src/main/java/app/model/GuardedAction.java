/*
 * A no-argument action with two behaviours, chosen by the constructor. Variant 0 sends a
 * BottomDest's route to a navigation callback unless fired is set. Variant 1 runs an inner action
 * and then, if fired is set, asks a FocusRequester for focus, catching any throwable that the
 * request raises.
 */
package app.model;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Function;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GuardedAction implements Function0 {
    // Selects which of the two bodies invoke() runs.
    public final int variant;
    /**
     * Typed as kotlin.Function because it holds a Function1 in variant 0 and a Function0 in
     * variant 1.
     */
    public final Function onDestination;
    public final boolean fired;
    public final Object dest;

    public GuardedAction(Function0 innerAction, boolean fired, FocusRequester onError) {
        this.variant = 1;
        this.onDestination = innerAction;
        this.fired = fired;
        this.dest = onError;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Function1 onDestination = (Function1) this.onDestination;
                BottomDest dest = (BottomDest) this.dest;
                // When fired is true the route is not sent, so invoking the action does nothing.
                if (!this.fired) {
                    onDestination.invoke(dest.route);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 innerAction = (Function0) this.onDestination;
                FocusRequester focusRequester = (FocusRequester) this.dest;
                // The inner action always runs first, so focus is requested only after its effects
                // have happened.
                innerAction.invoke();
                if (this.fired) {
                    try {
                        focusRequester.requestFocus();
                    } catch (Throwable e) {
                        // The throwable is wrapped in a failure result and discarded, so a failed
                        // focus request never escapes invoke.
                        ResultKt.createFailure(e);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public GuardedAction(boolean fired, Function1 onDestination, BottomDest dest) {
        this.variant = 0;
        this.fired = fired;
        this.onDestination = onDestination;
        this.dest = dest;
    }
}
