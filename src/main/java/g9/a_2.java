/*
 * Looks up a string resource during composition, with the composer passed in explicitly and no
 * change flags set.
 */
package g9;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Statics of compose ui's StringResources. */
public final class a_2 {
    public static String a0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
