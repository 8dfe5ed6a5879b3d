package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.functions.BiAction;
import app.geometry.Offset;
import app.input.DragState;
import app.runtime.MutableState;
import app.util.ButtonRow;

/**
 * At the end of a drag, stores the last position as a fraction of `width`, then runs `onFinished`.
 */
public final class DragEndHandler implements BiAction {
    public final Action onFinished;
    public final MutableState progress;
    public final float width;

    public DragEndHandler(float width, Action action, MutableState state) {
        this.width = width;
        this.onFinished = action;
        this.progress = state;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        DragState dragState = (DragState) obj;
        float f = this.width;
        // With width 0 or less, progress keeps its old value. `onFinished` still runs. Otherwise
        // 60 over width 240 stores 0.25, clamped to 0..1.
        if (f > 0.0f) {
            Float f2 = ButtonRow.clamp(Offset.unpackFloat1(dragState.lastPosition) / f, 0.0f, 1.0f);
            this.progress.setValue(f2);
        }
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
