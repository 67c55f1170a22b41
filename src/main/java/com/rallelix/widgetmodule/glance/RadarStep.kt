/*
 * One radar frame: a zoned timestamp, custom-serialized, with separate image URLs for light and
 * dark themes.
 */
package com.rallelix.widgetmodule.glance

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
data class RadarStep (
    @Serializable(with = ZonedDateTimeSerializer::class) val time: ZonedDateTime,
    val lightImageUrl: ImageUrlUnit,
    val darkImageUrl: ImageUrlUnit
)
