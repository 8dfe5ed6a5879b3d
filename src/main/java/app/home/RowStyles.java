/*
 * Holds four shared ComposableLambda instances, each wrapping one RowBodies body under its own
 * fixed integer key. They are built once during class initialization and read as static fields.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RowStyles {
    public static final ComposableLambda firstStyle;
    public static final ComposableLambda secondStyle;
    public static final ComposableLambda thirdStyle;
    public static final ComposableLambda fourthStyle;

    static {
        RowBodies firstBody = RowBodies.firstBody;
        // Each key differs from the other three, and false is passed as the tracked argument.
        firstStyle = ComposableLambdaKt.composableLambdaInstance(-2063759997, false, firstBody);
        RowBodies secondBody = RowBodies.secondBody;
        secondStyle = ComposableLambdaKt.composableLambdaInstance(2122512382, false, secondBody);
        RowBodies thirdBody = RowBodies.thirdBody;
        thirdStyle = ComposableLambdaKt.composableLambdaInstance(-1513775404, false, thirdBody);
        RowBodies fourthBody = RowBodies.fourthBody;
        fourthStyle = ComposableLambdaKt.composableLambdaInstance(-1751263769, false, fourthBody);
    }
}
