/*
 * Builds, once when the class loads, an int table over coil Scale positions for a switch on Scale.
 * It catches NoSuchFieldError so that a missing constant leaves its slot at 0.
 */
package app.media;

import coil.size.Scale;

public abstract class FillModeMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Scale.values().length];

      try {
         Scale mode = Scale.FILL;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         Scale mode = Scale.FILL;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
