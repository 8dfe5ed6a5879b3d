/*
 * Runs a callback, then clears a state to null, then raises an integer counter by one through
 * applyIndex. Both variants run the same three steps in the same order, so the variant has no
 * effect on the result.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.player.PlayerUiKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ResetAndCountAction implements Function0 {
    public final Function0 action;
    public final MutableState mutableState;
    public final MutableIntState counter;
    public final int variant;

    public ResetAndCountAction(Function0 action, MutableState mutableState, MutableIntState counter, int variant) {
        this.variant = variant;
        this.action = action;
        this.mutableState = mutableState;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback runs while the state still holds its old value. Only after it
                // returns is the state cleared and the counter moved, for example from 2 to 3.
                this.action.invoke();
                this.mutableState.setValue(null);
                MutableIntState state = this.counter;
                PlayerUiKt.applyIndex(state.getIntValue() + 1, state);
                break;
            default:
                this.action.invoke();
                this.mutableState.setValue(null);
                MutableIntState state2 = this.counter;
                PlayerUiKt.applyIndex(state2.getIntValue() + 1, state2);
                break;
        }
        return Unit.INSTANCE;
    }
}
