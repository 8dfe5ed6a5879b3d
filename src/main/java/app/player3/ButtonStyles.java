package app.player3;

import app.style.ColorStyle;

/**
 * Both styles are created once, when the class is loaded, and then shared.
 */
public abstract class ButtonStyles {
    public static final ColorStyle firstStyle;
    public static final ColorStyle secondStyle;

    static {
        ActionButtons actionButtons = ActionButtons.RETRY;
        firstStyle = new ColorStyle(-948744825, actionButtons, false);
        ActionButtons actionButtons2 = ActionButtons.BACK;
        secondStyle = new ColorStyle(2095278164, actionButtons2, false);
    }
}
