package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.functions.ValueCallback;

/**
 * Passes `item` to `callback`. All three variants do exactly the same thing.
 */
public final class InvokeWithItemAction implements Action {
    public final ValueCallback callback;
    public final Item item;
    public final int variant;

    public InvokeWithItemAction(ValueCallback valueCallback, Item item, int variant) {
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
