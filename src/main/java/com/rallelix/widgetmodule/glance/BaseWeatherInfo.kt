package com.rallelix.widgetmodule.glance

/**
 * The states a weather widget shows: Loading until the first answer, Unavailable with the reason,
 * or Available data (WeatherInfo.Available, or WeatherInfoExtHourly.Available with hours).
 */
sealed interface BaseWeatherInfo {

    data object Loading : BaseWeatherInfo

    data class Unavailable(val message: String) : BaseWeatherInfo

    interface Available : BaseWeatherInfo {
        val locationId: String
        val countryId: String
        val longitude: Double
        val latitude: Double
        val timezone: String
        val name: String
        val admName: String
        val countryName: String
        val updateTime: String
        val updateTimeUtc: String
        val nowcast: Nowcast
        val daily: List<Day>
        val warnings: Boolean
        val windUnit: String?
    }
}
