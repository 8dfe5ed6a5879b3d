/*
 * Holds two composable lambdas built once, when the class loads. primary wraps
 * EmptyStateContent.EmptyStore and secondary wraps EmptyStateContent.RetryLabel.
 */
package app.browse;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Specs {
   public static final ComposableLambda primary;
   public static final ComposableLambda secondary;

   static {
      EmptyStateContent content = EmptyStateContent.EmptyStore;
      primary = ComposableLambdaKt.composableLambdaInstance(1076597544, false, content);
      content = EmptyStateContent.RetryLabel;
      secondary = ComposableLambdaKt.composableLambdaInstance(1518329333, false, content);
   }
}
