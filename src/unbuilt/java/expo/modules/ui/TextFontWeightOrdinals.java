/*
 * Builds a lookup table from each TextFontWeight constant's ordinal to a fixed case number. NORMAL
 * is 1, BOLD is 2, and W100 through W900 take 3 through 11 in order, so W500 maps to 7.
 */
package expo.modules.ui;

// Switch table mapping TextFontWeight ordinals to case indices.
public abstract class TextFontWeightOrdinals {
    public static final int[] $SwitchMap$expo$modules$ui$TextFontWeight;

    static {
        // One slot per constant from values(). A constant not assigned below keeps 0, which is
        // outside the range 1 to 11 used here.
        int[] table = new int[TextFontWeight.values().length];
        try {
            // Each assignment sits in its own try, so a NoSuchFieldError for a constant missing at
            // run time skips only that slot and the rest of the table is still filled.
            table[TextFontWeight.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.BOLD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W100.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W200.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W300.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W400.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W500.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W600.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W700.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W800.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            table[TextFontWeight.W900.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every slot has been written.
        $SwitchMap$expo$modules$ui$TextFontWeight = table;
    }
}
