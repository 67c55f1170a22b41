/*
 * Events that VideoPlayer.Impl reports to its listener; as a subtype of VideoTestListenerEvent,
 * they can travel on the same channel as other test events.
 */
package com.obrazo.sdk.speedtestvideo

sealed class VideoPlayerListenerEvent : VideoTestListenerEvent() {
    object PlayerPlay : VideoPlayerListenerEvent()
    object PlayerCancel : VideoPlayerListenerEvent()
    object PlayerPreplayBuffer : VideoPlayerListenerEvent()
    object PlayerStall : VideoPlayerListenerEvent()

    data class PlayerRenditionChange(val renditionBitrate: Int) : VideoPlayerListenerEvent()
    data class PlayerFirstFrame(val playerHeight: Int, val playerWidth: Int) : VideoPlayerListenerEvent()
    data class PlayerOnTime(val position: Float) : VideoPlayerListenerEvent()
    data class PlayerError(val error: VideoTestError) : VideoPlayerListenerEvent()
    /**
     * onIdle creates this with the default null meanBitrate.
     */
    data class PlayerComplete(val meanBitrate: Int? = null) : VideoPlayerListenerEvent()
}
