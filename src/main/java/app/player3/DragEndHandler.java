/*
 * Turns a pointer change into a horizontal fraction of a given width, stores that fraction in a
 * state, and then signals that it has finished.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.util.InlineClassHelperKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.runtime.MutableState;
import kotlin.ranges.RangesKt;

public final class DragEndHandler implements Function2 {
    public final Function0 onFinished;
    public final MutableState progress;
    public final float width;

    public DragEndHandler(float width, Function0 action, MutableState state) {
        this.width = width;
        this.onFinished = action;
        this.progress = state;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange dragState = (PointerInputChange) obj;
        float f = this.width;
        if (f > 0.0f) {
            // With width 400, a position of 100 gives 0.25, while positions of -20 or 500 are
            // clamped to 0 and 1. A width of zero or less skips the division and leaves the state
            // as it was.
            Float f2 = RangesKt.coerceIn(InlineClassHelperKt.unpackFloat1(s1.CKt.getC(dragState)) / f, 0.0f, 1.0f);
            this.progress.setValue(f2);
        }
        // This runs whether or not the state was updated.
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
