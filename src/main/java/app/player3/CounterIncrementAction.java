package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.functions.ValueCallback;
import app.player.PlayerUiKt;
import app.runtime.Counter;

/**
 * Sends a fixed step to `callback`: -10000 for variant 0, +10000 otherwise. Then it raises
 * `counter` by one.
 */
public final class CounterIncrementAction implements Action {
    public final ValueCallback callback;
    public final Counter counter;
    public final int variant;

    public CounterIncrementAction(ValueCallback valueCallback, Counter counter, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback runs before the counter changes, so anything reacting to the
                // counter sees the step already applied.
                this.callback.invoke(-10000L);
                Counter state = this.counter;
                PlayerUiKt.applyIndex(state.value() + 1, state);
                break;
            default:
                this.callback.invoke(10000L);
                Counter state2 = this.counter;
                PlayerUiKt.applyIndex(state2.value() + 1, state2);
                break;
        }
        return Unit.INSTANCE;
    }
}
