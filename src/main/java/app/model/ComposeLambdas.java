package app.model;

import app.style.ColorStyle;

public abstract class ComposeLambdas {
    public static final ColorStyle composableLambda;

    static {
        ScreenContent screenContent = ScreenContent.Default;
        // Built once at class load from the Default content. The integer key is passed through as
        // is.
        composableLambda = new ColorStyle(-805078104, screenContent, false);
    }
}
