/*
 * A no-argument callback that resets one piece of Compose state and then raises an integer counter
 * by one, with the variant chosen at construction deciding how. Variant 1 sets the state to false
 * through setBooleanState and writes the counter through setIntState. Every other variant sets the
 * state to null and writes the counter through applyIndex.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.player.PlayerUiKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ClearStateAction implements Function0 {
    public final MutableState mutableState;
    public final MutableIntState counter;
    public final int variant;

    public ClearStateAction(MutableState mutableState, MutableIntState counter, int variant) {
        this.variant = variant;
        this.mutableState = mutableState;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.mutableState.setValue(null);
                MutableIntState state = this.counter;
                // The reset comes before the increment, so a counter at 3 reads 4 only once the
                // state is already cleared.
                PlayerUiKt.applyIndex(state.getIntValue() + 1, state);
                break;
            case 1:
                PlayerUiKt.setBooleanState(this.mutableState, false);
                MutableIntState state2 = this.counter;
                PlayerUiKt.setIntState(state2.getIntValue() + 1, state2);
                break;
            default:
                this.mutableState.setValue(null);
                MutableIntState state3 = this.counter;
                PlayerUiKt.applyIndex(state3.getIntValue() + 1, state3);
                break;
        }
        return Unit.INSTANCE;
    }
}
