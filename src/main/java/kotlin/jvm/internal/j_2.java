/*
 * Records a composite key hash in the composer, then applies a value through a setter. Both
 * methods are looked up by name via reflection on the composer's runtime class.
 */
package kotlin.jvm.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;

/**
 * R8 outline of Updater.set(SetCompositeKeyHash) in the app's inlined layouts:
 * composer.updateRememberedValue(hash); composer.apply(value, setKey).
 * A kotlin.* class is loaded outside Robolectric's sandbox, where the sandbox's compose classes are
 * other classes, so the composer is reached through its own class rather than through its type.
 */
public final class j_2 {
    public static void y(int hash, Object composer, int value, Object setKey) {
        try {
            Class<?> type = composer.getClass();
            // getMethod needs a public method whose single parameter is exactly Object, so the
            // hash is boxed to match.
            type.getMethod("updateRememberedValue", Object.class).invoke(composer, Integer.valueOf(hash));
            type.getMethod("apply", Object.class, Function2.class).invoke(composer, Integer.valueOf(value), setKey);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the composer's own method is rethrown as its cause,
            // wrapped in a RuntimeException.
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible method surfaces as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
