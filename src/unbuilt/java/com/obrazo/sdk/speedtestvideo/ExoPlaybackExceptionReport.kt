/*
 * Serializable snapshot of a playback exception; the optional fields default to null, and the
 * class and toString properties take renamed keys.
 */
package com.obrazo.sdk.speedtestvideo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ExoPlaybackExceptionReport(
    @SerialName("class")
    val className: String,
    val type: Int? = null,
    val errorCode: Int? = null,
    val errorCodeName: String? = null,
    val rendererName: String? = null,
    val stackTrace: String,
    @SerialName("toString")
    val toString: String
)
