package app.model;

import app.base.Unit;
import app.functions.Action;
import app.functions.ValueCallback;
import app.runtime.Counter;

/**
 * Delivers value. Variants 0 and 1 box it for a ValueCallback, and variant 2 adds it to a Counter.
 */
public final class IntCallbackAction implements Action {
    public final int variant;
    public final Object callback;
    public final int value;

    public IntCallbackAction(int i, int i2, ValueCallback valueCallback) {
        this.variant = i2;
        this.callback = valueCallback;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((ValueCallback) this.callback).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                ((ValueCallback) this.callback).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                ((Counter) this.callback).add(this.value);
                return Unit.INSTANCE;
        }
    }

    /**
     * The only safe way to reach variant 2. The other constructor given variant 2 would cast its
     * ValueCallback to Counter and fail.
     */
    public IntCallbackAction(int i, Counter counter) {
        this.variant = 2;
        this.value = i;
        this.callback = counter;
    }
}
