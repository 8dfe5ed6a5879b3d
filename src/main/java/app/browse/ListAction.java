/*
 * Composable callback that draws StoreHelpers.StoreSpotlight from the captured items, store kind,
 * enabled flag and selection callback. mode is stored, but both switch branches make the same call
 * with updateChangedFlags(1).
 */
package app.browse;

import kotlin.Unit;
import com.melrelin.app.core.data.StoreKind;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.store2.StoreHelpers;

public final class ListAction implements Function2 {
   public final int mode;
   public final StoreKind kind;
   public final List items;
   public final boolean enabled;
   public final Function1 onSelect;

   public ListAction(List items, StoreKind kind, boolean enabled, Function1 onSelect, int defaultMask, int mode) {
      this.mode = mode;
      this.items = items;
      this.kind = kind;
      this.enabled = enabled;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The Composer is taken before the switch because both branches need it. The changed mask
      // argument is only cast inside each branch.
      Composer composer = (Composer)composerArg;
      int changedFlags;
      switch (this.mode) {
         case 0:
            ((Integer)changedArg).getClass();
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            StoreHelpers.StoreSpotlight(
               this.items, this.kind, this.enabled, this.onSelect, composer, changedFlags
            );
            break;
         default:
            ((Integer)changedArg).getClass();
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            StoreHelpers.StoreSpotlight(
               this.items, this.kind, this.enabled, this.onSelect, composer, changedFlags
            );
      }

      return Unit.INSTANCE;
   }
}
