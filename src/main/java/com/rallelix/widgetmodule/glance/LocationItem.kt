package com.rallelix.widgetmodule.glance

import androidx.annotation.DrawableRes

/**
 * One row of the widget configuration's location list: the device location ("GPS"), a favourite or
 * a recent location of the app.
 */
data class LocationItem(
    val id: String,
    val name: String,
    val countryName: String,
    val longitude: Double,
    val latitude: Double,
    @DrawableRes val icon: Int
) {
    /** What the widget preferences store as the location: the location id, or "GPS". */
    val kind: String get() = id
}
