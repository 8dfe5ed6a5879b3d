/*
 * Click action with three behaviours, selected by variant. Variant 0 sets a boolean state to false
 * and then hands a StoreItem to a callback. Variant 1 deletes the last character of the focused
 * login field through LoginViewModel unless loading is in progress. Variant 2, from the
 * three-argument constructor, passes an available StoreItem to its callback or shows a short
 * toast. The fields are typed Object so each variant can cast them back to its own types.
 */
package app.model;

import android.content.Context;
import android.widget.Toast;

import com.melrelin.app.R;
import com.melrelin.app.core.data.StoreItem;

import androidx.compose.runtime.MutableState;
import app.login.LoginField;
import app.login.LoginUiState;
import app.login.LoginViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ItemClickHandler implements Function0 {
    public final int variant;
    public final Object target;
    public final Object onResult;
    public final Object context;

    /**
     * Fixes variant 2: the item goes in target, the Function1 in onResult and the Context in
     * context.
     */
    public ItemClickHandler(StoreItem item, Function1 callback, Context context) {
        this.variant = 2;
        this.target = item;
        this.onResult = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Function1 valueCallback = (Function1) this.onResult;
                StoreItem storeItem = (StoreItem) this.target;
                ((MutableState) this.context).setValue(false);
                valueCallback.invoke(storeItem);
                return Unit.INSTANCE;
            }
            case 1: {
                LoginUiState loginUiState = (LoginUiState) this.onResult;
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                MutableState focusedField = (MutableState) this.context;
                // While the UI state reports loading, the key press is ignored and neither field
                // changes.
                if (!loginUiState.getLoading()) {
                    // The focused field's ordinal chooses the field to edit: 0 is the username, 1
                    // is the password, and any other ordinal throws.
                    switch (((LoginField) focusedField.getValue()).ordinal()) {
                        case 0:
                            // The current field text loses its last character (backspace) and is
                            // written back through the view model setter.
                            loginViewModel.setUsername(StringsKt.dropLast(loginUiState.getUsername(), 1));
                            break;
                        case 1:
                            // Same backspace for the password. dropLast on an empty string returns
                            // an empty string, so an empty field stays empty.
                            loginViewModel.setPassword(StringsKt.dropLast(loginUiState.getPassword(), 1));
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                StoreItem item = (StoreItem) this.target;
                Function1 value = (Function1) this.onResult;
                Context context = (Context) this.context;
                // Unavailable items never reach the callback.
                if (item.getAvailable()) {
                    value.invoke(item);
                } else {
                    // A duration of 0 is Toast.LENGTH_SHORT; the message is the
                    // content-unavailable string resource.
                    Toast.makeText(context, R.string.content_unavailable, 0).show();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Generic constructor for variants 0 and 1. obj goes to onResult and obj2 to target, so for
     * variant 1 obj is the LoginUiState and obj2 the LoginViewModel.
     */
    public ItemClickHandler(Object obj, Object obj2, MutableState obj3, int i) {
        this.variant = i;
        this.onResult = obj;
        this.target = obj2;
        this.context = obj3;
    }
}
