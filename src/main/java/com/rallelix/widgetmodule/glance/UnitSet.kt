/*
 * Groups the unit labels for temperature, rain and wind as strings.
 */
package com.rallelix.widgetmodule.glance

data class UnitSet(
    val temperature: String,
    val rain: String,
    val wind: String,
)
