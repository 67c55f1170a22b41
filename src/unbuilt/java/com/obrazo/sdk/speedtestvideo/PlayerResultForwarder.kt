/*
 * Turns a Unit result into a player result for the start handler: success carries the created
 * player, and failure keeps its error.
 */
package com.obrazo.sdk.speedtestvideo

internal class PlayerResultForwarder(
    private val callback: SuiteStartResultHandler,
    private val player: VideoPlayer,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        when (result) {
            is Result.Success -> callback(Result.Success(player))
            is Result.Failure -> callback(Result.Failure(result.error))
        }
    }
}
