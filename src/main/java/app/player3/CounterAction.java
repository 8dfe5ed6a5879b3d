package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.player.PlayerUiKt;
import app.runtime.Counter;

/**
 * Runs `action`, then raises `counter` by one.
 */
public final class CounterAction implements Action {
    public final Action action;
    public final Counter counter;
    public final int variant;

    public CounterAction(Action action, Counter counter, int variant) {
        this.variant = variant;
        this.action = action;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 1 are identical and use setIntState. Only the default branch uses
            // applyIndex.
            case 0:
                this.action.invoke();
                Counter state = this.counter;
                PlayerUiKt.setIntState(state.value() + 1, state);
                break;
            case 1:
                this.action.invoke();
                Counter state2 = this.counter;
                PlayerUiKt.setIntState(state2.value() + 1, state2);
                break;
            default:
                this.action.invoke();
                Counter state3 = this.counter;
                PlayerUiKt.applyIndex(state3.value() + 1, state3);
                break;
        }
        return Unit.INSTANCE;
    }
}
