package com.obrazo.sdk.speedtestvideo.config

public class RenditionMapFunction(
    public val video: Video,
    public val mode: Int,
) : Function0<Map<String, Rendition>> {
    // Mode 0 indexes the renditions by label, any other mode by id.
    override fun invoke(): Map<String, Rendition> {
        return when (mode) {
            // When labels or ids repeat, associateBy keeps the last rendition with that key.
            0 -> video.renditions.associateBy { it.label }
            else -> video.renditions.associateBy { it.id }
        }
    }
}
