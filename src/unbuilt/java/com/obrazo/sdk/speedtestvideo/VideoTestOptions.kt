/*
 * Holds a VideoTestConfig as a read-only property and declares an empty companion object.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig

class VideoTestOptions(val config: VideoTestConfig) {
    companion object
}
