/*
 * Builds, once when the class is loaded, a table indexed by TextAlignType ordinal that gives LEFT
 * to END the numbers 1 to 6 in that order.
 */
package expo.modules.ui;

// Maps TextAlignType ordinals to the case labels of switch statements over it
public abstract class TextAlignTypeSwitchMap {
   public static final int[] $SwitchMap$expo$modules$ui$TextAlignType;

   static {
      // Sized from values(), so every constant has a slot; slots for constants not listed below
      // stay 0.
      int[] switchMap = new int[TextAlignType.values().length];
      try {
         // Each assignment is in its own try, so a constant missing from TextAlignType at run time
         // leaves its slot at 0 and does not abort the initializer.
         switchMap[TextAlignType.LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[TextAlignType.RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[TextAlignType.CENTER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[TextAlignType.JUSTIFY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[TextAlignType.START.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[TextAlignType.END.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$expo$modules$ui$TextAlignType = switchMap;
   }
}
