/*
 * Builds, once when the class loads, an int table indexed by Section position. A switch over
 * Section reads this table to pick its case number.
 */
package app.browse;

import app.model.Section;

public abstract class SectionMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Section.values().length];

      try {
         Section section = Section.INICIO;
         // Touching a missing enum constant raises NoSuchFieldError. Catching it leaves that slot
         // at 0, so class loading still completes.
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         Section section = Section.INICIO;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         Section section = Section.INICIO;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         Section section = Section.INICIO;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         Section section = Section.INICIO;
         mapping[4] = 5;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
