/*
 * Serializable video test settings: timing limits in milliseconds plus the video to play.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class VideoTestConfig(
    public val durationMs: Long,

    public val startTimeoutMs: Long,

    public val timeoutMs: Long,

    public val video: Video,
)
