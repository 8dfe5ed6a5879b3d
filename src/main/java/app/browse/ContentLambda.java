/*
 * Two-argument composable callback, taking a Composer and a changed mask, that calls
 * ComposeUtils.CategoryCard again with the captured card, enabled flag, dismiss callback and
 * modifier.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.player2.ComposeUtils;

public final class ContentLambda implements Function2 {
   public final CategoryCard content;
   public final boolean enabled;
   public final Function0 onDismiss;
   public final Modifier modifier;
   public final int changed;
   public final int flags;

   public ContentLambda(CategoryCard content, boolean enabled, Function0 onDismiss, Modifier modifier, int changed, int flags) {
      this.content = content;
      this.enabled = enabled;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Bit 0 is ORed into the stored changed mask before it is normalized. flags goes to
      // CategoryCard unchanged as its last argument.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
      ComposeUtils.CategoryCard(this.content, this.enabled, this.onDismiss, this.modifier, composer, changedFlags, this.flags);
      return Unit.INSTANCE;
   }
}
