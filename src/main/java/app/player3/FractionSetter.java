/*
 * Takes the first coordinate of a packed offset as a fraction of the width, clamped to the range 0
 * to 1. Variant 0 delivers that fraction to a callback, and every other variant writes it into a
 * mutable state.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.geometry.Offsets;
import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import kotlin.ranges.RangesKt;

public final class FractionSetter implements Function1 {
    public final float width;
    public final Object target;
    public final int variant;

    /**
     * The target must be a Function1 when the variant is 0 and a MutableState otherwise, because
     * invoke casts it to that type.
     */
    public FractionSetter(float width, Object target, int variant) {
        this.variant = variant;
        this.width = width;
        this.target = target;
    }

    @Override // app.functions.ValueCallback
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Function1 callback = (Function1) this.target;
                long packed = Offsets.packedValue(obj);
                float f = this.width;
                // This check prevents division by zero: when the width is zero or negative,
                // nothing is delivered. With width 200 and a coordinate of 50, the value delivered
                // is 0.25, and a coordinate of 300 is clamped to 1.
                if (f > 0.0f) {
                    callback.invoke(RangesKt.coerceIn(InlineClassHelperKt.unpackFloat1(packed) / f, 0.0f, 1.0f));
                }
                return Unit.INSTANCE;
            default:
                MutableState state = (MutableState) this.target;
                long packed2 = Offsets.packedValue(obj);
                float f2 = this.width;
                if (f2 > 0.0f) {
                    state.setValue(RangesKt.coerceIn(InlineClassHelperKt.unpackFloat1(packed2) / f2, 0.0f, 1.0f));
                }
                return Unit.INSTANCE;
        }
    }
}
