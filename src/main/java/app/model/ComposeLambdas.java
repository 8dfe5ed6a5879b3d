/*
 * Builds one shared ComposableLambda at class load from ScreenContent.Default, using the fixed key
 * -805078104 and tracked set to false.
 */
package app.model;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda composableLambda;

    static {
        ScreenContent screenContent = ScreenContent.Default;
        composableLambda = ComposableLambdaKt.composableLambdaInstance(-805078104, false, screenContent);
    }
}
