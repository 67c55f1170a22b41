/*
 * Lookup table from PrecipitationType ordinal to switch case number, built once at class load.
 */
package com.rallelix.widgetmodule.util;

public abstract class PrecipitationTypeMap {
  public static final int[] $SwitchMap$com$rallelix$widgetmodule$util$PrecipitationType;

  static {
    // The table is sized from values(), so only SNOW maps to 1 and every other constant reads 0.
    int[] ordinals = new int[PrecipitationType.values().length];
    try {
      ordinals[PrecipitationType.SNOW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Constant missing at runtime; leave it unmapped.
    }
    $SwitchMap$com$rallelix$widgetmodule$util$PrecipitationType = ordinals;
  }
}
