/*
 * Builds a resolution-to-bitrate map in rendition order. When two renditions share a resolution,
 * the later bitrate replaces the earlier one.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.Rendition
import com.obrazo.sdk.speedtestvideo.config.Resolution

class VideoResolutionBitrateConverter(renditions: List<Rendition>) {
    val resolutionToBitrate: LinkedHashMap<Resolution, Int> =
        renditions.associateTo(linkedMapOf()) { rendition ->
            Pair(
                first = rendition.resolution,
                second = rendition.bitrate,
            )
        }
}
