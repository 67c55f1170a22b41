/*
 * Receives the player's VideoPlayerListenerEvent notifications through one callback.
 */
package com.obrazo.sdk.speedtestvideo

interface VideoPlayerListener {
    fun onEvent(event: VideoPlayerListenerEvent)
}
