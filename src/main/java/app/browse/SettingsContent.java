/*
 * Composable callback that redraws Dialog.settingsList. It passes the captured items, title,
 * options, query, label map and enabled flag, plus two callbacks, onClick and onChange. The
 * changed mask argument is cast and ignored, and settingsList always receives
 * updateChangedFlags(1).
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.guide.Dialog;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SettingsContent implements Function2 {
   public final List items;
   public final String title;
   public final Function1 onClick;
   public final List options;
   public final String query;
   /**
    * Passed to settingsList together with the options and query, without being read here.
    */
   public final Map labels;
   public final boolean enabled;
   public final Function1 onChange;

   public SettingsContent(
      List items,
      String title,
      Function1 onClick,
      List options,
      String query,
      Map labels,
      boolean enabled,
      Function1 onChange,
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
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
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
