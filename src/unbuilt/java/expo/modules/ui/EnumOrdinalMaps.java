/*
 * Builds four int tables, one per enum, that turn a constant's ordinal into a small case number
 * starting at 1. Each table is built as a local array in the static initializer, filled entry by
 * entry, and only then assigned to its final field. Constants that are given no number keep the
 * default 0, so a reader that indexes a table by ordinal gets 0 for them and a number from 1
 * upward for the listed ones.
 */
package expo.modules.ui;

import expo.modules.ui.convertibles.CompositingStrategyType;

// Ordinal lookup tables used by switches over these enums
public abstract class EnumOrdinalMaps {
   public static final int[] $SwitchMap$expo$modules$ui$BuiltinShapeType;
   public static final int[] $SwitchMap$expo$modules$ui$convertibles$CompositingStrategyType;
   public static final int[] $SwitchMap$expo$modules$ui$SemanticRoleType;
   public static final int[] $SwitchMap$expo$modules$ui$MenuAnchorType;

   static {
      // Sized from values().length so every ordinal has a slot; Java zero-fills the array, so any
      // constant not set below reads 0, which is none of the case numbers 1 to 5.
      int[] builtinShapeMap = new int[BuiltinShapeType.values().length];
      // Each store has its own try so that a NoSuchFieldError for one constant the enum lacks at
      // run time skips only that entry while the others are still filled.
      try {
         builtinShapeMap[BuiltinShapeType.RECTANGLE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         builtinShapeMap[BuiltinShapeType.CIRCLE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         builtinShapeMap[BuiltinShapeType.ROUNDED_CORNER.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         builtinShapeMap[BuiltinShapeType.CUT_CORNER.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         builtinShapeMap[BuiltinShapeType.MATERIAL.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      // Assigned only after all five stores have been attempted, so the field never holds a partly
      // built array from this block.
      $SwitchMap$expo$modules$ui$BuiltinShapeType = builtinShapeMap;
      // Two numbered entries: OFFSCREEN gets 1 and MODULATE gets 2. For example, if MODULATE had
      // ordinal 0, compositingStrategyMap[0] would hold 2.
      int[] compositingStrategyMap = new int[CompositingStrategyType.values().length];
      try {
         compositingStrategyMap[CompositingStrategyType.OFFSCREEN.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         compositingStrategyMap[CompositingStrategyType.MODULATE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$expo$modules$ui$convertibles$CompositingStrategyType = compositingStrategyMap;
      // Four numbered roles, CHECKBOX through TAB as 1 to 4; any other SemanticRoleType ordinal
      // reads 0.
      int[] semanticRoleMap = new int[SemanticRoleType.values().length];
      try {
         semanticRoleMap[SemanticRoleType.CHECKBOX.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         semanticRoleMap[SemanticRoleType.RADIO_BUTTON.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         semanticRoleMap[SemanticRoleType.SWITCH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         semanticRoleMap[SemanticRoleType.TAB.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$expo$modules$ui$SemanticRoleType = semanticRoleMap;
      // Only PRIMARY_NOT_EDITABLE gets a number (1); every other MenuAnchorType ordinal reads 0.
      int[] menuAnchorMap = new int[MenuAnchorType.values().length];
      try {
         menuAnchorMap[MenuAnchorType.PRIMARY_NOT_EDITABLE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$expo$modules$ui$MenuAnchorType = menuAnchorMap;
   }
}
