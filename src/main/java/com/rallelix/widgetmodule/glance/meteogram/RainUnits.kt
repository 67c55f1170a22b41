/*
 * Holds the rain axis ranges listed for inches and millimetres.
 */
package com.rallelix.widgetmodule.glance.meteogram

data class RainUnits(
    val inches: List<UnitRange>,
    val millimeters: List<UnitRange>
)
