package app.model;

import app.base.Unit;
import app.functions.Action;
import app.functions.BiAction;
import app.functions.ValueCallback;
import app.player.PlayerUiKt;
import app.player3.PlayerViewModel;
import app.runtime.Composer;
import app.runtime.RecomposeScopeImplKt;
import app.ui.graphics.Modifier;

/**
 * Two composable bodies over shared fields whose names do not match their contents. callback is an
 * int, and state, target and value hold the section, callback and modifier, or the two strings and
 * the view model.
 */
public final class ClickableItemHandler implements BiAction {
    public final int variant;
    public final Object state;
    public final int callback;
    public final Object target;
    public final Action onClick;
    public final Action onLongClick;
    public final int options;
    public final Object value;

    /**
     * Always variant 1. The trailing int is not kept.
     */
    public ClickableItemHandler(String str, int i, String str2, Action action, Action action2, int i2, PlayerViewModel playerViewModel, int i3) {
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
                // In variant 0, callback is the changed mask with its low bit forced on, and
                // options is the defaults mask.
                ScreenComposables.SettingsScreenEntry((Section) obj3, (ValueCallback) obj4, (Modifier) obj5, this.onClick, this.onLongClick, p, RecomposeScopeImplKt.updateChangedFlags(this.callback | 1), this.options);
                return Unit.INSTANCE;
            }
            default: {
                Object obj6 = this.state;
                Object obj7 = this.target;
                Object obj8 = this.value;
                Composer p2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In variant 1, callback and options are plain int arguments to PlayerScreen, and
                // the flags are fixed at 1.
                PlayerUiKt.PlayerScreen((String) obj6, this.callback, (String) obj7, this.onClick, this.onLongClick, this.options, (PlayerViewModel) obj8, p2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ClickableItemHandler(Section section, ValueCallback valueCallback, Modifier modifier, Action action, Action action2, int i, int i2) {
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
