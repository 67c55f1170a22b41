package com.rallelix.widgetmodule.glance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed so serialization finds every subclass without manual registration.
 */
@Serializable
sealed interface WeatherInfo : BaseWeatherInfo {
    companion object {
    }

    @Serializable
    @SerialName("Available")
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
        override val windUnit: String?,
    ) : WeatherInfo, BaseWeatherInfo.Available

}
