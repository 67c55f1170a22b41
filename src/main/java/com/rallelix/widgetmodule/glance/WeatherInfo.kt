/*
 * Converts weather, hourly, meteogram and radar data to JSON text and back with the default Json
 * instance. Encoders return the string directly. Each decoder catches any exception and returns
 * null, so malformed or mismatched input yields null instead of throwing. WeatherInfo is a sealed,
 * polymorphic hierarchy, so its JSON carries a class discriminator whose value is Available.
 */
package com.rallelix.widgetmodule.glance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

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

fun String.meteogramInfoFromJson(): MeteogramInfo? {
    return try {
        // The default Json rejects unknown keys, so extra fields also produce null here.
        Json.decodeFromString<MeteogramInfo>(this)
    } catch (e: Exception) {
        null
    }
}

fun String.radarMetadataFromJson(): RadarMetadata? {
    return try {
        Json.decodeFromString<RadarMetadata>(this)
    } catch (e: Exception) {
        null
    }
}

fun MeteogramInfo.toJson(): String {
    return Json.encodeToString(this)
}

fun RadarMetadata.toJson(): String {
    return Json.encodeToString(this)
}

/**
 * Encoding goes through the WeatherInfo static type, so the output includes the discriminator that
 * weatherInfoFromJson expects.
 */
fun WeatherInfo.toJson(): String {
    return Json.encodeToString(this)
}

fun WeatherInfoExtHourly.toJson(): String {
    return Json.encodeToString(this)
}


fun String.weatherInfoFromJson(): WeatherInfo? {
    return try {
        Json.decodeFromString<WeatherInfo>(this)
    } catch (e: Exception) {
        null
    }
}

fun String.weatherInfoHourlyFromJson(): WeatherInfoExtHourly? {
    return try {
        Json.decodeFromString<WeatherInfoExtHourly>(this)
    } catch (e: Exception) {
        null
    }
}
