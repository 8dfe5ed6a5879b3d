/*
 * Holds two composable lambdas that are built once, when the class loads. primary wraps
 * ActionButtonsContent.TrailerButton and secondary wraps ActionButtonsContent.BackButton, and each
 * gets its own fixed key.
 */
package app.browse;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonStyles {
   public static final ComposableLambda primary;
   public static final ComposableLambda secondary;

   static {
      ActionButtonsContent content = ActionButtonsContent.TrailerButton;
      primary = ComposableLambdaKt.composableLambdaInstance(1033880844, false, content);
      content = ActionButtonsContent.BackButton;
      secondary = ComposableLambdaKt.composableLambdaInstance(-1179918239, false, content);
   }
}
