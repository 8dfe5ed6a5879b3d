package app.player3;

import app.base.Unit;
import app.functions.ValueCallback;
import app.geometry.Offset;
import app.runtime.MutableState;
import app.util.ButtonRow;

/**
 * Converts a position into a fraction of `width`, sent to a callback (variant 0) or written into a
 * MutableState (any other variant).
 */
public final class FractionSetter implements ValueCallback {
    public final float width;
    public final Object target;
    public final int variant;

    public FractionSetter(float width, Object target, int variant) {
        this.variant = variant;
        this.width = width;
        this.target = target;
    }

    @Override // app.functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ValueCallback callback = (ValueCallback) this.target;
                long packed = ((Offset) obj).packedValue;
                float f = this.width;
                // A zero or negative width would give an unusable quotient, so nothing is
                // reported. For example, 150 over width 300 gives 0.5, -20 gives 0 and 400 gives
                // 1.
                if (f > 0.0f) {
                    callback.invoke(ButtonRow.clamp(Offset.unpackFloat1(packed) / f, 0.0f, 1.0f));
                }
                return Unit.INSTANCE;
            default:
                MutableState state = (MutableState) this.target;
                long packed2 = ((Offset) obj).packedValue;
                float f2 = this.width;
                if (f2 > 0.0f) {
                    state.setValue(ButtonRow.clamp(Offset.unpackFloat1(packed2) / f2, 0.0f, 1.0f));
                }
                return Unit.INSTANCE;
        }
    }
}
