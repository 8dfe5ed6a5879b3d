/*
 * Captures the arguments of one of two composables and calls it again when invoked with a
 * Composer. Variant 0 renders StoreTopBar from a Section, a value callback, a Modifier and two
 * actions. Any other variant renders PlayerScreen from two strings, two ints, two actions and a
 * PlayerViewModel. The constructor that ran fixes the variant, and invoke casts the shared Object
 * fields back to whatever that constructor stored.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.player.PlayerUiKt;
import app.player3.PlayerViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.guide.StoreTopBarKt;

public final class ClickableItemHandler implements Function2 {
    public final int variant;
    public final Object state;
    public final int callback;
    public final Object target;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int options;
    public final Object value;

    /**
     * Player constructor: state and target hold the two strings, callback and options hold the two
     * ints, and value holds the view model.
     */
    public ClickableItemHandler(String str, int i, String str2, Function0 action, Function0 action2, int i2, PlayerViewModel playerViewModel, int i3) {
        this.variant = 1;
        this.state = str;
        this.callback = i;
        this.target = str2;
        this.onClick = action;
        this.onLongClick = action2;
        this.options = i2;
        this.value = playerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Object obj3 = this.state;
                Object obj4 = this.target;
                Object obj5 = this.value;
                Composer p = (Composer) obj;
                ((Number) obj2).intValue();
                // Here callback is the caller's changed mask. OR-ing 1 sets its lowest bit before
                // updateChangedFlags converts it for the repeated call.
                StoreTopBarKt.StoreTopBar((Section) obj3, (Function1) obj4, (Modifier) obj5, this.onClick, this.onLongClick, p, RecomposeScopeImplKt.updateChangedFlags(this.callback | 1));
                return Unit.INSTANCE;
            }
            default: {
                Object obj6 = this.state;
                Object obj7 = this.target;
                Object obj8 = this.value;
                Composer p2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In this branch callback and options are plain int arguments for PlayerScreen,
                // and the changed flags come from the constant 1 rather than from a stored mask.
                PlayerUiKt.PlayerScreen((String) obj6, this.callback, (String) obj7, this.onClick, this.onLongClick, this.options, (PlayerViewModel) obj8, p2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * StoreTopBar constructor: callback stores the changed mask passed as i, and options stores
     * i2, which the variant-0 branch does not pass on.
     */
    public ClickableItemHandler(Section section, Function1 valueCallback, Modifier modifier, Function0 action, Function0 action2, int i, int i2) {
        this.variant = 0;
        this.state = section;
        this.target = valueCallback;
        this.value = modifier;
        this.onClick = action;
        this.onLongClick = action2;
        this.callback = i;
        this.options = i2;
    }
}
