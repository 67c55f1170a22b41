/*
 * Builds an ordinal-indexed table for switches over TextLineBreakType: SIMPLE maps to 1, HEADING
 * to 2, PARAGRAPH to 3, and any other slot stays 0, which matches no case.
 */
package expo.modules.ui;

/** Ordinal lookup table used by switches over {@link TextLineBreakType}. */
public abstract class TextLineBreakTypeSwitchMap {
    public static final int[] $SwitchMap$expo$modules$ui$TextLineBreakType;

    static {
        int[] map = new int[TextLineBreakType.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught and its slot stays 0.
        try {
            map[TextLineBreakType.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextLineBreakType.HEADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TextLineBreakType.PARAGRAPH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$TextLineBreakType = map;
    }
}
