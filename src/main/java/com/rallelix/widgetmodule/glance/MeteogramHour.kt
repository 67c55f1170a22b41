package com.rallelix.widgetmodule.glance

import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Data class for a single hour of meteogram data.
 */
@Serializable
data class MeteogramHour(
    @Serializable(with = LocalDateTimeSerializer::class)
    val time: LocalDateTime,
    val temp: String,
    val tempRaw: Double,
    val rain: Double,
    val showers: Double,
    val prec: Double
)
