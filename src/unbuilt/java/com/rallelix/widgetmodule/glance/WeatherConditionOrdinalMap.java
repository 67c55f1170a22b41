/*
 * Maps PrecipitationType ordinals to switch case numbers: SNOW to 1, SLEET to 2, and every other
 * type to 0.
 */
package com.rallelix.widgetmodule.glance;

import com.rallelix.widgetmodule.util.PrecipitationType;

/**
 * Ordinal lookup table for switches over {@link PrecipitationType}.
 */
public abstract class WeatherConditionOrdinalMap {
    public static final int[] $SwitchMap$com$rallelix$widgetmodule$util$PrecipitationType;

    static {
        int[] map = new int[PrecipitationType.values().length];
        // Each entry is set in its own try, so a constant missing at run time leaves 0 in its slot
        // without stopping the rest.
        try {
            map[PrecipitationType.SNOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PrecipitationType.SLEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$rallelix$widgetmodule$util$PrecipitationType = map;
    }
}
