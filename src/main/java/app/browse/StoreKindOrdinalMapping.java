/*
 * Maps each StoreKind ordinal to a switch case number: MOVIE to 1, SERIES to 2 and any other kind
 * to 0. Slots for constants that cannot be found stay 0.
 */
package app.browse;

import com.melrelin.app.core.data.StoreKind;

public abstract class StoreKindOrdinalMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[StoreKind.values().length];

      try {
         mapping[StoreKind.MOVIE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[StoreKind.SERIES.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
