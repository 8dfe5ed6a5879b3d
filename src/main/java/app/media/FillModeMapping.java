package app.media;

import scaling.FillMode;

public abstract class FillModeMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // FillMode needs at least two values, or the writes below throw
      // ArrayIndexOutOfBoundsException, which the catches do not handle.
      int[] mapping = new int[FillMode.values().length];

      try {
         FillMode mode = FillMode.FILL;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         FillMode mode = FillMode.FILL;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
