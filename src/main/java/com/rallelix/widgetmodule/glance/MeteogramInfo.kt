/*
 * Models the meteogram widget's state as exactly one of three serializable cases: loading,
 * unavailable with an integer error code, or available with location details, hourly entries and
 * temperature and rain ranges.
 */
package com.rallelix.widgetmodule.glance

import com.rallelix.widgetmodule.glance.meteogram.UnitRange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface MeteogramInfo {

    /**
     * Each SerialName string is the type discriminator written when encoding as MeteogramInfo, so
     * renaming one breaks decoding of earlier data.
     */
    @SerialName("Loading")
    @Serializable
    data object Loading: MeteogramInfo

    @SerialName("Unavailable")
    @Serializable
    data class Unavailable(val errorType: Int): MeteogramInfo

    @SerialName("Available")
    @Serializable
    data class Available(
        val locationId:   String,
        val longitude:    Double,
        val latitude:     Double,
        val timezone:     String,
        val name:         String,
        val admName:      String,
        val countryName:  String,
        val hourly:       List<MeteogramHour>,
        val tempRange:    UnitRange,
        val rainRange:    UnitRange
    ) : MeteogramInfo

}
