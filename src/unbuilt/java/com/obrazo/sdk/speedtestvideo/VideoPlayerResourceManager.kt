/*
 * Releases a test's player resources. It first removes Impl's two listeners from the ExoPlayer,
 * then releases the PlayerView's player and sets it to null. Finally it unlinks the view from the
 * Impl and the Impl from the host, so later calls made through testView do nothing. When host is
 * null, release does nothing.
 */
package com.obrazo.sdk.speedtestvideo

/**
 * Releases the player resources allocated for a video test.
 */
interface VideoPlayerResourceManager {
    class Impl : VideoPlayerResourceManager {
        var host: VideoPlayer.Impl.Host? = null

        fun release() {
            host?.let { host ->
                host.player?.let { player ->
                    player.testView?.let { view ->
                        view.player?.let { exoPlayer ->
                            exoPlayer.removeListener(player.playerListener)
                            exoPlayer.removeAnalyticsListener(player.analyticsListener)
                        }

                        view.playerView.let {
                            it.player?.release()
                            it.player = null
                        }
                    }

                    player.testView = null
                }

                host.player = null
            }
        }
    }
}
