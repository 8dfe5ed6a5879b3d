/*
 * Composable content callback that draws a titled item list through Dialog. Modes 0 and 1 render
 * catalogSection, and any other mode renders catalogList. The captured title and items are passed
 * on unchanged, and the changed mask is built from a constant rather than taken from the caller's
 * argument.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class CatalogAction implements Function2 {
   public final int mode;
   public final List items;
   public final String title;

   public CatalogAction(String title, List items, int defaultMask) {
      // This constructor always selects the catalogList branch, whatever defaultMask holds.
      this.mode = 2;
      this.title = title;
      this.items = items;
   }

   public CatalogAction(List items, String title, int defaultMask, int mode) {
      this.mode = mode;
      this.items = items;
      this.title = title;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentMode = this.mode;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int changedFlags;
      switch (currentMode) {
         case 0:
            // Every branch passes updateChangedFlags(1) as the changed mask, so the caller's mask
            // never reaches Dialog.
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            Dialog.catalogSection(changedFlags, this.title, this.items, composer);
            break;
         case 1:
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            Dialog.catalogSection(changedFlags, this.title, this.items, composer);
            break;
         default:
            changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            Dialog.catalogList(changedFlags, this.title, this.items, composer);
      }

      return Unit.INSTANCE;
   }
}
