package kotlin.jvm.internal;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** R8 outline of Updater.set(SetCompositeKeyHash) in the app's inlined layouts. */
public final class j_2 {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void y(int hash, Composer composer, int value, Function2 setKey) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setKey);
    }
}
