/*
 * Captures every argument of storeItemCard: the item, a loading flag, a modifier, a retry focus
 * requester, two item callbacks, and the changed and defaults masks. When invoked with a Composer
 * it calls storeItemCard again with the same values. The field names do not always match their
 * contents; for example, error holds the Modifier.
 */
package app.model;

import kotlin.Unit;
import ui.DurationUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import com.melrelin.app.core.data.StoreItem;

public final class ItemDetailHandler implements Function2 {
    public final StoreItem item;
    public final boolean loading;
    public final Modifier error;
    public final FocusRequester retryFocusRequester;
    public final Function1 onPlay;
    public final Function1 onRetry;
    public final int changed;
    public final int defaults;

    public ItemDetailHandler(StoreItem item, boolean loading, Modifier modifier, FocusRequester focusRequester, Function1 valueCallback, Function1 valueCallback2, int i, int i2) {
        this.item = item;
        this.loading = loading;
        this.error = modifier;
        this.retryFocusRequester = focusRequester;
        this.onPlay = valueCallback;
        this.onRetry = valueCallback2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the lowest bit of the stored changed mask before updateChangedFlags
        // converts it. The defaults mask is passed through as given.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaults;
        DurationUtil.storeItemCard(this.item, this.loading, this.error, this.retryFocusRequester, this.onPlay, this.onRetry, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
