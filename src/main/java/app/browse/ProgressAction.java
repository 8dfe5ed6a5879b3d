package app.browse;

import app.base.Unit;
import functions.Action;
import functions.BiAction;
import app.guide.Dialog;
import app.player.ActionBar;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class ProgressAction implements BiAction {
   public final String path;
   public final Action onDismiss;
   public final long duration;
   public final ActionBar source;
   public final int changed;
   public final int flags;

   public ProgressAction(String path, Action onDismiss, long duration, ActionBar source, int changed, int flags) {
      this.path = path;
      this.onDismiss = onDismiss;
      this.duration = duration;
      this.source = source;
      this.changed = changed;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // changedArg is only checked to be an Integer. Bit 0 is set on the captured changed mask,
      // and flags is forwarded untouched.
      int changedFlags = ComposeRuntime.updateChangedFlags(1 | this.changed);
      Dialog.progressItem(this.path, this.onDismiss, this.duration, this.source, composer, changedFlags, this.flags);
      return Unit.INSTANCE;
   }
}
