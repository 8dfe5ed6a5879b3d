package app.model;

import app.base.Function;
import app.base.Unit;
import app.functions.Action;
import app.functions.ValueCallback;
import app.player.ErrorReporter;
import app.ui.focus.FocusRequester;

/**
 * Action with two bodies chosen by variant. Both constructors write the same untyped fields, so
 * each body casts them back to the types its own constructor took.
 */
public final class GuardedAction implements Action {
    // Selects which of the two bodies invoke() runs.
    public final int variant;
    public final Function onDestination;
    public final boolean fired;
    public final Object dest;

    public GuardedAction(Action innerAction, boolean fired, FocusRequester onError) {
        this.variant = 1;
        this.onDestination = innerAction;
        this.fired = fired;
        this.dest = onError;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ValueCallback onDestination = (ValueCallback) this.onDestination;
                BottomDest dest = (BottomDest) this.dest;
                // Variant 0 passes the destination's route only while fired is false. Once fired
                // is true it does nothing.
                if (!this.fired) {
                    onDestination.invoke(dest.route);
                }
                return Unit.INSTANCE;
            }
            default: {
                Action innerAction = (Action) this.onDestination;
                FocusRequester focusRequester = (FocusRequester) this.dest;
                // The inner action runs first. If it throws, focus is never requested.
                innerAction.invoke();
                if (this.fired) {
                    // A failure to request focus is reported, not rethrown, so invoke still
                    // returns normally.
                    try {
                        focusRequester.requestFocus();
                    } catch (Throwable e) {
                        ErrorReporter.report(e);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    public GuardedAction(boolean fired, ValueCallback onDestination, BottomDest dest) {
        this.variant = 0;
        this.fired = fired;
        this.onDestination = onDestination;
        this.dest = dest;
    }
}
