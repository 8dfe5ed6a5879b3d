/*
 * Sends a fixed signed long to a callback and then raises a counter by one through applyIndex.
 * Variant 0 sends -10000 and every other variant sends 10000. Two instances built with variants 0
 * and 1 over the same callback and counter therefore give steps of equal size in opposite
 * directions, and each step moves the counter up by one.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.player.PlayerUiKt;
import androidx.compose.runtime.MutableIntState;

public final class CounterIncrementAction implements Function0 {
    public final Function1 callback;
    public final MutableIntState counter;
    public final int variant;

    public CounterIncrementAction(Function1 valueCallback, MutableIntState counter, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.counter = counter;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(-10000L);
                MutableIntState state = this.counter;
                PlayerUiKt.applyIndex(state.getIntValue() + 1, state);
                break;
            default:
                this.callback.invoke(10000L);
                MutableIntState state2 = this.counter;
                PlayerUiKt.applyIndex(state2.getIntValue() + 1, state2);
                break;
        }
        return Unit.INSTANCE;
    }
}
