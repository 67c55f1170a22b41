/*
 * Carries one hour of forecast data as an immutable serializable value, keeping numeric readings
 * beside preformatted strings such as tempFormatted and windSpeedFormatted.
 */
package com.rallelix.widgetmodule.glance

import com.rallelix.widgetmodule.util.RainType
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

/**
 * kotlinx.serialization has no built-in LocalDateTime support, so time names
 * LocalDateTimeSerializer; every other property type, RainType included, must itself be
 * serializable or the plugin rejects the class.
 */
@Serializable
data class Hour(val symbolImage:Int,
                val description: Int,
                @Serializable(with = LocalDateTimeSerializer::class)
                val time : LocalDateTime,
                val temp: Int,
                val tempRaw: Double,
                val tempFormatted: String,
    val feelsLike:Int ,
                val prec: Double,
                val rain: String,
                val rainType: RainType,
                val windDirection: Int,
                val windSpeed: Int,
                val windSpeedFormatted: String,
                val gustSpeed: Int,
                val gustSpeedFormatted: String,
                val uvi: Int,
                val aqi: Int,
    val snowProbability: Int,
    val rainProbability: Int,
    val windImage: Int,
    val gustImage: Int,
) {
}
