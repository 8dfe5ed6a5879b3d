/*
 * Stores the arguments of SettingsRowList: a list of rows, the selected index, an activation
 * callback, a modifier, padding, and the changed and defaults masks. On invocation it makes the
 * call again with the supplied Composer.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;

public final class ItemsListHandler implements Function2 {
    /**
     * The list is held by reference, so changes made to it after construction are visible on the
     * next invocation.
     */
    public final ArrayList items;
    public final int selectedIndex;
    public final Function1 onItemActivated;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final int changed;
    public final int defaults;

    public ItemsListHandler(ArrayList arrayList, int i, Function1 valueCallback, Modifier modifier, PaddingValues padding, int i2, int i3) {
        this.items = arrayList;
        this.selectedIndex = i;
        this.onItemActivated = valueCallback;
        this.modifier = modifier;
        this.contentPadding = padding;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of changed is forced on before conversion; defaults is passed through
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.defaults;
        ScreenComposables.SettingsRowList(this.items, this.selectedIndex, this.onItemActivated, this.modifier, this.contentPadding, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
