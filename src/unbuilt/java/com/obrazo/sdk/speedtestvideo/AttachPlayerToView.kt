/*
 * After a successful attach, registers the player implementation's listeners on the view's player
 * when one exists, then stores the view as the player's test view either way.
 */
package com.obrazo.sdk.speedtestvideo

internal class AttachPlayerToView(
    private val view: VideoTestView,
    private val playerImpl: VideoPlayer.Impl,
) : (Unit) -> Unit {
    override fun invoke(success: Unit) {
        view.player?.let { player ->
            player.s0(playerImpl.playerListener)
            player.G1()
            player.b.y_2.f.a(playerImpl.analyticsListener)
        }
        playerImpl.testView = view
    }
}
