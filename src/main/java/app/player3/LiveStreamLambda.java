/*
 * Replays a StreamListItem call for one live stream. The constructor captures the stream, its
 * text, a list, an optional number and five callbacks, and invoke passes them back in the same
 * order with the Composer it receives. The fields follow StreamListItem's parameter order, so that
 * signature and this class must change together.
 */
package app.player3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.player.PlayerUiKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.melrelin.app.core.data.LiveStream;

import java.util.List;

public final class LiveStreamLambda implements Function2 {
    public final LiveStream liveStream;
    public final String text;
    public final List items;
    /**
     * This is a boxed Integer, so it can hold null; it is passed through as it is, without being
     * unboxed.
     */
    public final Integer number;
    public final Function0 action;
    public final Function0 action2;
    public final Function1 valueCallback;
    public final Function0 action3;
    public final Function0 action4;
    public final int changed;

    /**
     * Four of the callbacks share the Function0 type, so mixing up their order would still
     * compile.
     */
    public LiveStreamLambda(LiveStream liveStream, String text, List list, Integer number, Function0 action, Function0 action2, Function1 valueCallback, Function0 action3, Function0 action4, int changed) {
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
        // The Integer argument that comes with the Composer is unboxed and discarded. The captured
        // flags get their lowest bit set and go through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PlayerUiKt.StreamListItem(this.liveStream, this.text, this.items, this.number, this.action, this.action2, this.valueCallback, this.action3, this.action4, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
