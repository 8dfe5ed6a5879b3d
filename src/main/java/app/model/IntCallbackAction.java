/*
 * An action that either passes a stored int to a Function1 (variants 0 and 1, which behave
 * identically) or adds that int to a MutableIntState (variant 2, built by the second constructor).
 */
package app.model;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final int variant;
    public final Object callback;
    public final int value;

    /**
     * The caller picks the variant through i2, which must be 0 or 1 here, because other values
     * reach the branch that casts callback to MutableIntState.
     */
    public IntCallbackAction(int i, int i2, Function1 valueCallback) {
        this.variant = i2;
        this.callback = valueCallback;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.callback).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.callback).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                ((MutableIntState) this.callback).setIntValue(((MutableIntState) this.callback).getIntValue() + this.value);
                return Unit.INSTANCE;
        }
    }

    public IntCallbackAction(int i, MutableIntState counter) {
        this.variant = 2;
        this.value = i;
        this.callback = counter;
    }
}
