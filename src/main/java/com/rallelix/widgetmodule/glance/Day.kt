/*
 * Holds one day's forecast as a serializable record, keeping raw numbers such as temperatures,
 * wind and gust speeds next to their preformatted string forms.
 */
package com.rallelix.widgetmodule.glance

import com.rallelix.widgetmodule.util.RainType
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

/**
 * The time field names LocalDateTimeSerializer because kotlinx.serialization has no built-in
 * serializer for java.time.LocalDateTime.
 */
@Serializable
data class Day(
  val symbolImage: Int,
  val description: Int,
  @Serializable(with = LocalDateTimeSerializer::class)
  val time: LocalDateTime,
  val tempMin: Int,
  val tempMinFormatted: String,
  val tempMax: Int,
  val tempMaxFormatted: String,
  val prec: Double,
  val rain: String,
  val rainProbability: Int,
  val rainType: RainType,
  val rainImage: Int,
  val windDirection: Int,
  val windSpeed: Int,
  val windSpeedFormatted: String,
  val gustSpeed: Int,
  val gustSpeedFormatted: String,
  val windImage: Int,
  val gustImage: Int,
  val water: Double,
  val sleet: Double,
  val snow: Double,
  val uvi: Int
)
