/*
 * Four precipitation constants plus a private Kotlin entries list built from values().
 */
package com.rallelix.widgetmodule.util;

import kotlin.enums.EnumEntries;

/**
 * Enumeration of precipitation types.
 */
public enum PrecipitationType {
  RAIN, SNOW, SLEET, NONE;
  private static final EnumEntries<PrecipitationType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
