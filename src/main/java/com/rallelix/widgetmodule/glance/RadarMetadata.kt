/*
 * Represents radar widget state as one of three serializable variants; kotlinx sealed encoding
 * tags each with its SerialName, so decoding restores the matching case.
 */
package com.rallelix.widgetmodule.glance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface RadarMetadata {
    @Serializable
    @SerialName("Available")
    data class Available(
        val timezone: String,
        val basetime: String,
        val startIndex: Int,
        val background: ImageUrlTheme,
        val foreground: ImageUrlTheme,
        val currentStep: RadarStep,
        val longitude: String,
        val latitude: String
    ) : RadarMetadata

    /**
     * Carries only an integer errorType, with none of the location, time or image fields that
     * Available holds.
     */
    @Serializable
    @SerialName("Unavailable")
    data class Unavailable(val errorType: Int) : RadarMetadata

    @Serializable
    @SerialName("Loading")
    data object Loading : RadarMetadata
}
