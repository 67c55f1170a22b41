/*
 * Handles the player creation result. On success, StartPlaybackAction begins playback with the new
 * player; on failure, PlaybackErrorHandler sends the error to the engine as a suite error with the
 * current result.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

internal class SuiteStartResultHandler(
    private val suite: VideoTestSuite.Impl,
    private val data: VideoTestData,
    private val url: AssetUrl,
) : (Result<VideoPlayer>) -> Unit {
    override fun invoke(result: Result<VideoPlayer>) {
        val startAction = StartPlaybackAction(suite, data, url)
        val errorHandler = PlaybackErrorHandler(suite)
        val handled = result.onSuccess(startAction)
        when (handled) {
            is Result.Failure -> errorHandler(handled.error)
            is Result.Success -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
