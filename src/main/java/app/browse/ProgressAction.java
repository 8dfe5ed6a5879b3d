/*
 * Composable callback that draws Dialog.progressItem for a path, with its dismiss callback,
 * duration and ImageVector.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ProgressAction implements Function2 {
   public final String path;
   public final Function0 onDismiss;
   public final long duration;
   public final ImageVector source;
   public final int changed;
   public final int flags;

   public ProgressAction(String path, Function0 onDismiss, long duration, ImageVector source, int changed, int flags) {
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
      // changed gets bit 0 set and is normalized. flags goes to progressItem unchanged as its
      // final argument.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.changed);
      Dialog.progressItem(this.path, this.onDismiss, this.duration, this.source, composer, changedFlags, this.flags);
      return Unit.INSTANCE;
   }
}
