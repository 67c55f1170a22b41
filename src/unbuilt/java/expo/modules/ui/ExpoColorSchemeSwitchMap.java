/*
 * Builds an ordinal-indexed table for switches over ExpoColorScheme: LIGHT maps to 1, DARK to 2,
 * and any other slot stays 0, which matches no case.
 */
package expo.modules.ui;

/** Ordinal lookup table used by switches over {@link ExpoColorScheme}. */
public abstract class ExpoColorSchemeSwitchMap {
    public static final int[] $SwitchMap$expo$modules$ui$ExpoColorScheme;

    static {
        int[] map = new int[ExpoColorScheme.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught and its slot stays 0.
        try {
            map[ExpoColorScheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ExpoColorScheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$ExpoColorScheme = map;
    }
}
