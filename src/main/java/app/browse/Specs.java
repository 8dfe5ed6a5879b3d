package app.browse;

import style.ColorStyle;

public abstract class Specs {
   public static final ColorStyle primary;
   public static final ColorStyle secondary;

   static {
      // Built once when the class loads; the two styles differ only in key and content.
      EmptyStateContent content = EmptyStateContent.PRIMARY;
      primary = new ColorStyle(1076597544, content, false);
      content = EmptyStateContent.SECONDARY;
      secondary = new ColorStyle(1518329333, content, false);
   }
}
