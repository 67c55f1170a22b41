/*
 * Builds a lookup table from each ShapeType constant's ordinal to a fixed case number, from 1 for
 * STAR to 7 for ROUNDED_CORNER. The numbers do not depend on the enum's declaration order.
 */
package expo.modules.ui;

// Switch table mapping ShapeType ordinals to case indices.
public abstract class ShapeTypeOrdinals {
    public static final int[] $SwitchMap$expo$modules$ui$ShapeType;

    static {
        // Sized from values() so that every ordinal is a valid index. Any constant not assigned
        // below keeps 0, which matches none of the numbers 1 to 7.
        int[] table = new int[ShapeType.values().length];
        try {
            // Catching NoSuchFieldError lets the table still be built if a constant is absent at
            // run time, leaving its slot at 0.
            table[ShapeType.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ShapeType.PILL_STAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ShapeType.PILL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[ShapeType.CIRCLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[ShapeType.RECTANGLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[ShapeType.POLYGON.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[ShapeType.ROUNDED_CORNER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$expo$modules$ui$ShapeType = table;
    }
}
