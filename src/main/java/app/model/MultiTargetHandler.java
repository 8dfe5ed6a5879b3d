/*
 * Calls one of three composables again with a supplied Composer: variant 0 renders
 * CategorySidebar, 1 renders SearchResults and 2 renders SettingsItem. Each constructor fixes the
 * variant and packs its arguments into the same untyped fields, and invoke casts them back. A
 * field's meaning therefore depends on the variant. For example, options is an action in variants
 * 0 and 2 but a Function1 in variant 1. Likewise, state is a plain int argument in variant 0 but a
 * changed mask in variants 1 and 2.
 */
package app.model;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.search.SearchScreenKt;
import app.search.SearchUiState;
import app.store2.SettingsItemKt;
import androidx.compose.ui.Modifier;
import app.guide.CategorySidebarKt;
import java.util.ArrayList;

public final class MultiTargetHandler implements Function2 {
    public final int variant;
    public final Object target;
    public final int state;
    public final boolean callback;
    public final Function options;
    public final Object onSelect;
    public final Object modifier;

    /**
     * Variant 0: state holds i, which becomes CategorySidebar's second argument; the changed flags
     * for that call come from the constant 1.
     */
    public MultiTargetHandler(ArrayList arrayList, int i, boolean z, Function0 action, Function1 valueCallback, Modifier modifier, int i2) {
        this.variant = 0;
        this.target = arrayList;
        this.state = i;
        this.callback = z;
        this.options = action;
        this.onSelect = valueCallback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Object obj3 = this.target;
                Object obj4 = this.options;
                Object obj5 = this.onSelect;
                Object obj6 = this.modifier;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                CategorySidebarKt.CategorySidebar((ArrayList) obj3, this.state, this.callback, (Function0) obj4, (Function1) obj5, (Modifier) obj6, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Object obj7 = this.target;
                // SearchResults receives onSelect before options, the reverse of how variant 0
                // passes its action and callback.
                Object obj8 = this.onSelect;
                Object obj9 = this.options;
                Object obj10 = this.modifier;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Here state is the changed mask, so its lowest bit is set before conversion.
                SearchScreenKt.SearchResults((SearchUiState) obj7, this.callback, (Function1) obj8, (Function1) obj9, (Modifier) obj10, composer, RecomposeScopeImplKt.updateChangedFlags(this.state | 1));
                return Unit.INSTANCE;
            }
            default: {
                Object obj11 = this.target;
                Object obj12 = this.onSelect;
                Object obj13 = this.modifier;
                Object obj14 = this.options;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // For SettingsItem, target holds the ImageVector, while onSelect and modifier hold
                // the title and the second string.
                SettingsItemKt.SettingsItem((ImageVector) obj11, (String) obj12, (String) obj13, this.callback, (Function0) obj14, composer2, RecomposeScopeImplKt.updateChangedFlags(this.state | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 2 stores the two strings in onSelect and modifier, and the changed mask in state.
     */
    public MultiTargetHandler(ImageVector actionBar, String str, String str2, boolean z, Function0 action, int i) {
        this.variant = 2;
        this.target = actionBar;
        this.onSelect = str;
        this.modifier = str2;
        this.callback = z;
        this.options = action;
        this.state = i;
    }

    /**
     * valueCallback goes to onSelect and valueCallback2 to options, and SearchResults receives
     * them in that order.
     */
    public MultiTargetHandler(SearchUiState searchUiState, boolean z, Function1 valueCallback, Function1 valueCallback2, Modifier modifier, int i) {
        this.variant = 1;
        this.target = searchUiState;
        this.callback = z;
        this.onSelect = valueCallback;
        this.options = valueCallback2;
        this.modifier = modifier;
        this.state = i;
    }
}
