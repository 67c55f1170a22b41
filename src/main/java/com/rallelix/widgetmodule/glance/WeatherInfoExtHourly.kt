/*
 * Describes serializable weather data for one location, with an Available case that adds an hourly
 * forecast list to the base nowcast and daily fields.
 */
package com.rallelix.widgetmodule.glance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface WeatherInfoExtHourly : BaseWeatherInfo {

    /**
     * Polymorphic serialization stores "Available" as the type discriminator, so renaming this
     * class keeps existing encoded data readable.
     */
    @SerialName("Available")
    @Serializable
    data class Available(
        override val locationId: String,
        override val countryId: String,
        override val longitude: Double,
        override val latitude: Double,
        override val timezone: String,
        override val name: String,
        override val admName: String,
        override val countryName: String,
        override val updateTime: String,
        override val updateTimeUtc: String,
        override val nowcast: Nowcast,
        override val daily: List<Day>,
        override val warnings: Boolean,
        val hourly: List<Hour>,
        override val windUnit: String?,
    ) : BaseWeatherInfo.Available, WeatherInfoExtHourly
}
