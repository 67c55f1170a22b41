/*
 * Holds one timestamped weather reading, pairing numeric fields with preformatted strings and
 * drawable resource ids; the LocalDateTime uses a custom serializer.
 */
package com.rallelix.widgetmodule.glance

import androidx.annotation.DrawableRes
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Resource ids serialize as plain integers, meaningful only within the same app build.
 */
@Serializable
data class Nowcast(
    val symb: String,
    @DrawableRes val symbolImage: Int,
    val description: Int,
    @Serializable(with = LocalDateTimeSerializer::class) val time: LocalDateTime,
    val temp: Int,
    val tempRaw: Double,
    val tempFormatted: String,
    val feelsLike: Int,
    val prec: Double,
    val windDirection: Int,
    val windSpeed: Int,
    val windSpeedFormatted: String,
    val gustSpeed: Int,
    val gustSpeedFormatted: String,
    @DrawableRes val windImage: Int,
    @DrawableRes val gustImage: Int,
)
