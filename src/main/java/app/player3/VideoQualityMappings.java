/*
 * A lookup table, filled once at class load, that maps VideoQuality ordinals to case numbers: HD
 * gives 1, UHD gives 2, AUTO gives 3 and any other quality gives 0.
 */
package app.player3;

import com.melrelin.app.core.data.VideoQuality;

public abstract class VideoQualityMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[VideoQuality.values().length];
        try {
            iArr[VideoQuality.HD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VideoQuality.UHD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[VideoQuality.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
