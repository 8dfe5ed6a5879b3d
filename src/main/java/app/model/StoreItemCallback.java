/*
 * An action that passes a stored StoreItem to a Function1. Every variant makes that same call
 * except variant 3, built by the two-argument constructor, which skips the call when the item is
 * null.
 */
package app.model;

import app.base.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.melrelin.app.core.data.StoreItem;

public final class StoreItemCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final StoreItem item;

    /**
     * Any variant number other than 3 gives an unconditional call, so a null item is passed to the
     * callback as is.
     */
    public StoreItemCallback(Function1 valueCallback, StoreItem storeItem, int i) {
        this.variant = i;
        this.callback = valueCallback;
        this.item = storeItem;
    }

    public StoreItemCallback(StoreItem storeItem, Function1 valueCallback) {
        this.variant = 3;
        this.item = storeItem;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            case 3:
                StoreItem it = this.item;
                // With this null check, a missing item produces no callback call instead of
                // passing null on.
                if (it != null) {
                    this.callback.invoke(it);
                }
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
