/*
 * Holds two shared composable lambdas, built once at class load, that wrap the RETRY and BACK
 * entries of ActionButtons, so callers reuse these same instances rather than creating new ones.
 */
package app.player3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonStyles {
    public static final ComposableLambda firstStyle;
    public static final ComposableLambda secondStyle;

    static {
        Object actionButtons = ActionButtons.RETRY;
        // The integer is this lambda's fixed key, and false marks the lambda as untracked.
        firstStyle = ComposableLambdaKt.composableLambdaInstance(-948744825, false, actionButtons);
        Object actionButtons2 = ActionButtons.BACK;
        secondStyle = ComposableLambdaKt.composableLambdaInstance(2095278164, false, actionButtons2);
    }
}
