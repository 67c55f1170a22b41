/*
 * On success, stores the player on the host as its Impl before forwarding the same result, success
 * or failure, to the callback, so the callback already sees the host updated.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerResultHandler(
    private val callback: PlayerResultForwarder,
    private val host: VideoPlayer.Impl.Host,
    private val player: VideoPlayer
) : Function1<Result<Unit>, Unit> {
    override fun invoke(result: Result<Unit>) {
        val localResult = result.onSuccess {
            host.player = player as VideoPlayer.Impl
        }
        callback(localResult)
    }
}
