package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.player.PlayerUiKt;
import app.runtime.Counter;
import app.runtime.MutableState;

/**
 * Runs `action`, clears `mutableState` to null, then raises `counter` by one. Both variants do the
 * same.
 */
public final class ResetAndCountAction implements Action {
    public final Action action;
    public final MutableState mutableState;
    public final Counter counter;
    public final int variant;

    public ResetAndCountAction(Action action, MutableState mutableState, Counter counter, int variant) {
        this.variant = variant;
        this.action = action;
        this.mutableState = mutableState;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // If `action` throws, the state is not cleared and the counter does not move.
                this.action.invoke();
                this.mutableState.setValue(null);
                Counter state = this.counter;
                PlayerUiKt.applyIndex(state.value() + 1, state);
                break;
            default:
                this.action.invoke();
                this.mutableState.setValue(null);
                Counter state2 = this.counter;
                PlayerUiKt.applyIndex(state2.value() + 1, state2);
                break;
        }
        return Unit.INSTANCE;
    }
}
