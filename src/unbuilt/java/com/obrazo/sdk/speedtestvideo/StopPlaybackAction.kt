/*
 * Cancels the suite's timers, then stops the suite's video player.
 */
package com.obrazo.sdk.speedtestvideo

internal class StopPlaybackAction(
    private val suite: VideoTestSuite.Impl,
) : () -> Unit {
    override fun invoke() {
        suite.cancelTimers()
        suite.videoPlayer.stop()
    }
}
