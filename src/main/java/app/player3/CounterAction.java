/*
 * Wraps a callback so that each call first runs it and then raises an integer counter by one.
 * Variants 0 and 1 write the new count with setIntState, and every other variant writes it with
 * applyIndex. The action always runs before the counter changes, so a counter at 7 reads 8 only
 * after the action has returned.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.player.PlayerUiKt;
import androidx.compose.runtime.MutableIntState;

public final class CounterAction implements Function0 {
    public final Function0 action;
    public final MutableIntState counter;
    public final int variant;

    public CounterAction(Function0 action, MutableIntState counter, int variant) {
        this.variant = variant;
        this.action = action;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                MutableIntState state = this.counter;
                PlayerUiKt.setIntState(state.getIntValue() + 1, state);
                break;
            case 1:
                this.action.invoke();
                MutableIntState state2 = this.counter;
                PlayerUiKt.setIntState(state2.getIntValue() + 1, state2);
                break;
            default:
                this.action.invoke();
                MutableIntState state3 = this.counter;
                PlayerUiKt.applyIndex(state3.getIntValue() + 1, state3);
                break;
        }
        return Unit.INSTANCE;
    }
}
