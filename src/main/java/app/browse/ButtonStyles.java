package app.browse;

import style.ColorStyle;

public abstract class ButtonStyles {
   public static final ColorStyle primary;
   public static final ColorStyle secondary;

   static {
      // Built once when the class loads; the two styles differ only in key and content.
      ActionButtonsContent content = ActionButtonsContent.PRIMARY;
      primary = new ColorStyle(1033880844, content, false);
      content = ActionButtonsContent.SECONDARY;
      secondary = new ColorStyle(-1179918239, content, false);
   }
}
