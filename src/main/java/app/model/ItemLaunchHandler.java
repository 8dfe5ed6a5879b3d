/*
 * Calls one of three list-item composables with a supplied Composer, chosen by the variant passed
 * to the constructor. Variant 0 renders NavItem for a BottomDest inside a RowScope, 1 renders
 * LiveStreamItem, and any other value renders StoreItemCard. Each branch casts item and callback
 * back to the types its composable needs, so the variant and the objects passed in must match.
 */
package app.model;

import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.player.PlayerUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.search.SearchScreenKt;
import com.melrelin.app.core.data.LiveStream;
import com.melrelin.app.core.data.StoreItem;

public final class ItemLaunchHandler implements Function2 {
    public final int variant;
    public final Object item;
    public final boolean selected;
    public final Function callback;

    /**
     * Every branch computes its changed flags from a constant rather than from the changed
     * argument.
     */
    public ItemLaunchHandler(Object item, boolean selected, Function callback, int changed, int variant) {
        this.variant = variant;
        this.item = item;
        this.selected = selected;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Object obj3 = this.item;
                Object obj4 = this.callback;
                Composer p = (Composer) obj;
                ((Number) obj2).intValue();
                // NavItem receives RowScopeInstance as its receiver, and its changed flags are
                // derived from 7.
                NavBarKt.NavItem(RowScopeInstance.INSTANCE, (BottomDest) obj3, this.selected, (Function0) obj4, p, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                LiveStream stream = (LiveStream) this.item;
                Function0 action = (Function0) this.callback;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PlayerUiKt.LiveStreamItem(stream, this.selected, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // StoreItemCard takes a Function1 callback, unlike the Function0 actions used by
                // the other two branches.
                StoreItem contentItem = (StoreItem) this.item;
                Function1 value = (Function1) this.callback;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                SearchScreenKt.StoreItemCard(contentItem, this.selected, value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
