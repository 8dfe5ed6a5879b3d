/*
 * Builds an int array once, at class initialization, sized to the number of Section constants.
 * Slots 0 through 4 hold 1 through 5, and any further slots stay 0.
 */
package app.home;

import app.model.Section;

// Maps tab ordinals to the branch indices used by when-switches over tabs
public abstract class TabWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Section.values().length];
        // Each try resolves Section.INICIO and ignores only NoSuchFieldError, leaving its slot at
        // 0 if that constant cannot be resolved.
        try {
            Section tab = Section.INICIO;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Section tab = Section.INICIO;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Section tab = Section.INICIO;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Section tab = Section.INICIO;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Section tab = Section.INICIO;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
