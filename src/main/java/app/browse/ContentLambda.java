package app.browse;

import app.base.Unit;
import functions.Action;
import functions.BiAction;
import runtime.ComposeRuntime;
import runtime.Composer;
import app.ui.graphics.Modifier;
import app.player2.ComposeUtils;

public final class ContentLambda implements BiAction {
   public final CategoryCard content;
   public final boolean enabled;
   public final Action onDismiss;
   public final Modifier modifier;
   public final int changed;
   public final int flags;

   public ContentLambda(CategoryCard content, boolean enabled, Action onDismiss, Modifier modifier, int changed, int flags) {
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
      // Sets bit 0 on the captured changed mask. flags is passed through unchanged as the last
      // argument to CategoryCard.
      int changedFlags = ComposeRuntime.updateChangedFlags(1 | this.changed);
      ComposeUtils.CategoryCard(this.content, this.enabled, this.onDismiss, this.modifier, composer, changedFlags, this.flags);
      return Unit.INSTANCE;
   }
}
