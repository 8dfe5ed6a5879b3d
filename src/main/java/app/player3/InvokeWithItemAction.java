/*
 * Binds a fixed item to a one-argument callback, so that it can be used where a no-argument action
 * is expected; every call passes the same item. Every branch of the variant switch makes the
 * identical call, so the variant does not change the result.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithItemAction implements Function0 {
    public final Function1 callback;
    public final Object item;
    public final int variant;

    public InvokeWithItemAction(Function1 valueCallback, Object item, int variant) {
        this.variant = variant;
        this.callback = valueCallback;
        this.item = item;
    }

    @Override // app.functions.Action
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                break;
            case 1:
                this.callback.invoke(this.item);
                break;
            default:
                this.callback.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
