package app.player3;

import app.base.Unit;
import app.functions.Action;
import app.functions.BiAction;
import app.functions.ValueCallback;
import app.player.PlayerUiKt;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import com.melrelin.app.core.data.LiveStream;

import java.util.List;

/**
 * Captures the arguments for `StreamListItem` and forwards them in constructor order. The
 * rendering callback supplies only the composer. Its second argument is unboxed and then ignored.
 */
public final class LiveStreamLambda implements BiAction {
    public final LiveStream liveStream;
    public final String text;
    public final List items;
    public final Integer number;
    public final Action action;
    public final Action action2;
    public final ValueCallback valueCallback;
    public final Action action3;
    public final Action action4;
    public final int changed;

    public LiveStreamLambda(LiveStream liveStream, String text, List list, Integer number, Action action, Action action2, ValueCallback valueCallback, Action action3, Action action4, int changed) {
        this.liveStream = liveStream;
        this.text = text;
        this.items = list;
        this.number = number;
        this.action = action;
        this.action2 = action2;
        this.valueCallback = valueCallback;
        this.action3 = action3;
        this.action4 = action4;
        this.changed = changed;
    }

    @Override // app.functions.BiAction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before they are converted.
        int changedFlags = ComposeRuntime.updateChangedFlags(this.changed | 1);
        PlayerUiKt.StreamListItem(this.liveStream, this.text, this.items, this.number, this.action, this.action2, this.valueCallback, this.action3, this.action4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
