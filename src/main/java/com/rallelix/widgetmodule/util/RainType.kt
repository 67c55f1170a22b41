/*
 * Precipitation categories that precAndType picks from the amounts and the snow probability.
 */
package com.rallelix.widgetmodule.util

enum class RainType {
    RAIN,
    SNOW,
    SLEET,
    NONE,
}
