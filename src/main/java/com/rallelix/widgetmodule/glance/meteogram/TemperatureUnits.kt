/*
 * Holds the temperature axis ranges listed for Fahrenheit and Celsius.
 */
package com.rallelix.widgetmodule.glance.meteogram

data class TemperatureUnits(
    val fahrenheit: List<UnitRange>,
    val celsius: List<UnitRange>
)
