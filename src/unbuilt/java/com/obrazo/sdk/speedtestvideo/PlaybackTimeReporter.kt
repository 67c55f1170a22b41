package com.obrazo.sdk.speedtestvideo

// Reports the current playback position in seconds while the player is active
internal class PlaybackTimeReporter(
    private val playerImpl: VideoPlayer.Impl,
) : () -> Unit {
    override fun invoke() {
        // Reports nothing unless the state is Active and the test view has a player.
        if (playerImpl.state is VideoPlayer.Impl.State.Active) {
            val view = playerImpl.testView
            val player = view?.player
            if (player != null) {
                // Float division keeps the fraction, so 2500 becomes 2.5 seconds.
                val seconds = player.R0() / 1000f
                playerImpl.listener?.onEvent(
                    VideoPlayerListenerEvent.PlayerOnTime(seconds)
                )
            }
        }
    }
}
