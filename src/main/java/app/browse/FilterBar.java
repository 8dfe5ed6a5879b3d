package app.browse;

import app.base.Unit;
import functions.Action;
import functions.BiAction;
import app.guide.Dialog;
import java.util.List;
import runtime.ComposeRuntime;
import runtime.Composer;
import style.ColorStyle;

/**
 * Holds every filterBar argument and replays the call when it is invoked with a composer.
 */
public final class FilterBar implements BiAction {
   public final List items;
   public final String title;
   public final String subtitle;
   public final ColorStyle style;
   public final String label;
   public final boolean selected;
   public final Action onClick;
   public final boolean enabled;
   public final ColorStyle primaryStyle;
   public final ColorStyle secondaryStyle;
   public final int flags;

   public FilterBar(
      List items,
      String title,
      String subtitle,
      ColorStyle style,
      String label,
      boolean selected,
      Action onClick,
      boolean enabled,
      ColorStyle primaryStyle,
      ColorStyle secondaryStyle,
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
      // changedArg is only checked to be an Integer; a fixed changed mask is used instead. flags
      // is passed through as the last argument.
      int changedFlags = ComposeRuntime.updateChangedFlags(905972737);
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
