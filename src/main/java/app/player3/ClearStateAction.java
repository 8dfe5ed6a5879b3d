package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.player.PlayerUiKt;
import app.runtime.Counter;
import app.runtime.MutableState;

/**
 * Resets `mutableState`, then raises `counter` by one. Variant 0 and the default branch are the
 * same.
 */
public final class ClearStateAction implements Action {
    public final MutableState mutableState;
    public final Counter counter;
    public final int variant;

    public ClearStateAction(MutableState mutableState, Counter counter, int variant) {
        this.variant = variant;
        this.mutableState = mutableState;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.mutableState.setValue(null);
                Counter state = this.counter;
                PlayerUiKt.applyIndex(state.value() + 1, state);
                break;
            // Only variant 1 writes false instead of null, and uses setIntState rather than
            // applyIndex for the counter.
            case 1:
                PlayerUiKt.setBooleanState(this.mutableState, false);
                Counter state2 = this.counter;
                PlayerUiKt.setIntState(state2.value() + 1, state2);
                break;
            default:
                this.mutableState.setValue(null);
                Counter state3 = this.counter;
                PlayerUiKt.applyIndex(state3.value() + 1, state3);
                break;
        }
        return Unit.INSTANCE;
    }
}
