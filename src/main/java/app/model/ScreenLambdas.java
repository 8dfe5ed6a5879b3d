package app.model;

import app.style.ColorStyle;

public abstract class ScreenLambdas {
    public static final ColorStyle composableLambda;

    static {
        ScreenContent screenContent = ScreenContent.Alternate;
        // Built once at class load from the Alternate content. The integer key is passed through
        // as is.
        composableLambda = new ColorStyle(-1489115152, screenContent, false);
    }
}
