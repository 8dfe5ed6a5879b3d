/*
 * Writes to a single MutableState, with the variant int choosing the update. Depending on the
 * variant it writes true, false, null or a LoginField value, or it flips a Boolean. Several
 * variants perform the same write.
 */
package app.model;

import androidx.compose.runtime.MutableState;
import app.login.LoginField;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginFormStateUpdater implements Function0 {
    public final int variant;
    public final MutableState state;

    /**
     * The variant decides what type the state must hold. Variants 0 to 4, 6, 8 and 10 to 13 need a
     * Boolean. Variants 5 and 7 store LoginField values. Variant 9, variant 14 and every higher
     * value write null, so that state must accept null.
     */
    public LoginFormStateUpdater(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = this.state;
                // The toggle casts the current value to Boolean and unboxes it, so the state must
                // hold a non-null Boolean; true becomes false and false becomes true.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 5:
                // Stores USERNAME, the focused-field value that ItemClickHandler's variant 1 reads
                // to decide which field to edit.
                this.state.setValue(LoginField.USERNAME);
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(LoginField.PASSWORD);
                return Unit.INSTANCE;
            case 8:
                MutableState visibleState = this.state;
                visibleState.setValue(!((Boolean) visibleState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 13:
                MutableState checkedState = this.state;
                checkedState.setValue(!((Boolean) checkedState.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Any variant above 14 also writes null.
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
