/*
 * Reads androidx.activity's default light and dark scrim colours once, at class initialization.
 */
package activity;

import androidx.activity.EdgeToEdge;

/** The default scrims of androidx.activity's edge-to-edge. */
public final class BarColors {
    public static final int LIGHT = EdgeToEdge.getDefaultLightScrim();
    public static final int DARK = EdgeToEdge.getDefaultDarkScrim();
}
