/*
 * Lookup tables, filled once at class load, that map enum ordinals to small case numbers for
 * lifecycle events and track types. Entries that are never assigned stay 0. Each assignment sits
 * in its own try block, so a constant missing at run time leaves only its own slot at 0.
 */
package app.player3;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] eventMapping = new int[Lifecycle.Event.values().length];
        try {
            // ON_STOP maps to 1 and ON_START maps to 2; every other event maps to 0.
            eventMapping[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventMapping;
        int[] trackMapping = new int[TrackType.values().length];
        try {
            TrackType trackType = TrackType.SUBTITLE;
            // For the first four ordinals, slot i receives i + 1, so slots 0 to 3 hold 1 to 4.
            trackMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrackType trackType = TrackType.SUBTITLE;
            trackMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TrackType trackType = TrackType.SUBTITLE;
            trackMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            TrackType trackType = TrackType.SUBTITLE;
            trackMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = trackMapping;
    }
}
