package app.browse;

import app.base.Unit;
import functions.BiAction;
import functions.ValueCallback;
import app.guide.Dialog;
import java.util.List;
import java.util.Map;
import runtime.ComposeRuntime;
import runtime.Composer;

public final class SettingsContent implements BiAction {
   public final List items;
   public final String title;
   public final ValueCallback onClick;
   public final List options;
   public final String query;
   public final Map labels;
   public final boolean enabled;
   public final ValueCallback onChange;

   /**
    * The defaultMask argument is not kept in any field.
    */
   public SettingsContent(
      List items,
      String title,
      ValueCallback onClick,
      List options,
      String query,
      Map labels,
      boolean enabled,
      ValueCallback onChange,
      int defaultMask
   ) {
      this.items = items;
      this.title = title;
      this.onClick = onClick;
      this.options = options;
      this.query = query;
      this.labels = labels;
      this.enabled = enabled;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // changedArg is only checked to be an Integer. A fixed changed mask of 1 is passed to
      // settingsList instead.
      int changedFlags = ComposeRuntime.updateChangedFlags(1);
      Dialog.settingsList(
         this.items,
         this.title,
         this.onClick,
         this.options,
         this.query,
         this.labels,
         this.enabled,
         this.onChange,
         composer,
         changedFlags
      );
      return Unit.INSTANCE;
   }
}
