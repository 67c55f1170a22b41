/*
 * Passes the attach result through onSuccess with AttachPlayerToView, then hands it to the player
 * result handler.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerAttachCallback(
    private val callback: PlayerResultHandler,
    private val view: VideoTestView,
    private val playerImpl: VideoPlayer.Impl,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        callback(result.onSuccess(AttachPlayerToView(view, playerImpl)))
    }
}
