/*
 * Composable callback that redraws Dialog.filterBar. It passes the captured items, title,
 * subtitle, label, selection, click handler and enabled flag, plus three composable style slots.
 * It takes a Composer and a changed mask, only casts the mask, and passes a fixed normalized
 * changed value together with the stored flags.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class FilterBar implements Function2 {
   public final List items;
   public final String title;
   public final String subtitle;
   /**
    * Composable slot passed through to filterBar unchanged. primaryStyle and secondaryStyle are
    * passed the same way.
    */
   public final ComposableLambda style;
   public final String label;
   public final boolean selected;
   public final Function0 onClick;
   public final boolean enabled;
   public final ComposableLambda primaryStyle;
   public final ComposableLambda secondaryStyle;
   public final int flags;

   public FilterBar(
      List items,
      String title,
      String subtitle,
      ComposableLambda style,
      String label,
      boolean selected,
      Function0 onClick,
      boolean enabled,
      ComposableLambda primaryStyle,
      ComposableLambda secondaryStyle,
      int defaultMask,
      int flags
   ) {
      this.items = items;
      this.title = title;
      this.subtitle = subtitle;
      this.style = style;
      this.label = label;
      this.selected = selected;
      this.onClick = onClick;
      this.enabled = enabled;
      this.primaryStyle = primaryStyle;
      this.secondaryStyle = secondaryStyle;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // A constant is normalized here, not the caller's mask, so filterBar gets the same changed
      // value on every call.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(905972737);
      Dialog.filterBar(
         this.items,
         this.title,
         this.subtitle,
         this.style,
         this.label,
         this.selected,
         this.onClick,
         this.enabled,
         this.primaryStyle,
         this.secondaryStyle,
         composer,
         changedFlags,
         this.flags
      );
      return Unit.INSTANCE;
   }
}
