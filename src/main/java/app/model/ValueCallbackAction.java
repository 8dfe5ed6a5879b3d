/*
 * A no-argument action with nine behaviours keyed by variant, most of which forward a stored value
 * to a Function1. Variants 1 and 5 forward only a non-null id. Variant 3 starts a position-polling
 * coroutine in the player view model's scope and then runs a save action. Variant 4 emits a
 * pending speed and then clears it. The default branch sets a boolean state to false and launches
 * a coroutine that clears user data. Which object sits in callback and which in value depends on
 * the variant.
 */
package app.model;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.player3.EpisodeOption;
import app.player3.PlayerViewModel;
import app.player3.PositionPoller;
import androidx.compose.runtime.MutableState;
import app.settings.ui.ClearUserDataAction;
import app.settings.ui.PlayerSettingsViewModel;
import app.settings.ui.SettingsEvent;
import com.melrelin.app.core.data.LiveStream;
import com.melrelin.app.core.data.VideoQuality;

public final class ValueCallbackAction implements Function0 {
    public final int variant;
    public final Object value;
    public final Object callback;

    /**
     * Takes the Function1 before the value. The other constructor takes both as Objects, for
     * variants whose callback is a view model.
     */
    public ValueCallbackAction(int i, Function1 valueCallback, Object obj) {
        this.variant = i;
        this.value = obj;
        this.callback = valueCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.callback).invoke((Section) this.value);
                return Unit.INSTANCE;
            case 1:
                Integer groupId = (Integer) this.value;
                Function1 valueCallback = (Function1) this.callback;
                // A null group id is skipped. Otherwise the value is unboxed and reboxed, so the
                // callback receives an equal Integer.
                if (groupId != null) {
                    valueCallback.invoke(Integer.valueOf(groupId.intValue()));
                }
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.callback).invoke((EpisodeOption) this.value);
                return Unit.INSTANCE;
            case 3:
                PlayerViewModel viewModel = (PlayerViewModel) this.callback;
                Function0 save = (Function0) this.value;
                // launch returns at once, so save runs without waiting for the poller, which lives
                // in the view model's scope and is cancelled when that scope ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PositionPoller(viewModel, null, 1));
                save.invoke();
                return Unit.INSTANCE;
            case 4:
                MutableState pendingSpeedState = (MutableState) this.value;
                Function1 emit = (Function1) this.callback;
                // The pending value is read once. For example, 1.5 is emitted and the state is
                // then reset to null, so a second invoke emits nothing.
                Float it = (Float) pendingSpeedState.getValue();
                if (it != null) {
                    emit.invoke(Float.valueOf(it.floatValue()));
                }
                // Runs whether or not a value was emitted, so the pending state is always null
                // afterwards.
                pendingSpeedState.setValue(null);
                return Unit.INSTANCE;
            case 5:
                LiveStream it2 = (LiveStream) this.value;
                Function1 onDismiss = (Function1) this.callback;
                Integer streamId = it2.getStreamId();
                // Streams without an id never reach the callback.
                if (streamId != null) {
                    onDismiss.invoke(Integer.valueOf(streamId.intValue()));
                }
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.callback).invoke((SettingsEvent) this.value);
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.callback).invoke((VideoQuality) this.value);
                return Unit.INSTANCE;
            default:
                PlayerSettingsViewModel settingsViewModel = (PlayerSettingsViewModel) this.callback;
                ((MutableState) this.value).setValue(false);
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearUserDataAction(settingsViewModel, 0));
                return Unit.INSTANCE;
        }
    }

    /**
     * Used when callback is not a Function1: a PlayerViewModel for variant 3 and a
     * PlayerSettingsViewModel for the default branch.
     */
    public ValueCallbackAction(int i, Object callback, Object value) {
        this.variant = i;
        this.callback = callback;
        this.value = value;
    }
}
