/*
 * Builds one shared ComposableLambda at class load from ScreenContent.Alternate, using the fixed
 * key -1489115152 and tracked set to false.
 */
package app.model;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    public static final ComposableLambda composableLambda;

    static {
        ScreenContent screenContent = ScreenContent.Alternate;
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-1489115152, false, screenContent);
    }
}
