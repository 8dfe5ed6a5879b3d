package app.model;

import app.base.Unit;
import app.detail.DurationUtil;
import app.functions.BiAction;
import app.functions.ValueCallback;
import app.runtime.Composer;
import app.runtime.RecomposeScopeImplKt;
import app.ui.focus.FocusRequester;
import app.ui.graphics.Modifier;
import com.melrelin.app.core.data.StoreItem;

/**
 * Re-invokes ItemDetailScreen with the captured arguments in constructor order. The field named
 * error holds the Modifier, which is passed third.
 */
public final class ItemDetailHandler implements BiAction {
    public final StoreItem item;
    public final boolean loading;
    public final Modifier error;
    public final FocusRequester retryFocusRequester;
    public final ValueCallback onPlay;
    public final ValueCallback onRetry;
    public final int changed;
    public final int defaults;

    public ItemDetailHandler(StoreItem item, boolean loading, Modifier modifier, FocusRequester focusRequester, ValueCallback valueCallback, ValueCallback valueCallback2, int i, int i2) {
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
        // The low bit of changed is forced on. For example, 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaults;
        // onPlay is passed before onRetry. Swapping the two constructor callbacks swaps which one
        // the screen receives.
        DurationUtil.ItemDetailScreen(this.item, this.loading, this.error, this.retryFocusRequester, this.onPlay, this.onRetry, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
