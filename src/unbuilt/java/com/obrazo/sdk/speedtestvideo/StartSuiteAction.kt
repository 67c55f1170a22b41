/*
 * Announces SuiteStart, then validates the configured source. On success it copies the config's
 * timing and video into the suite's parameters, sets the state to TESTING, and hands asset
 * selection to the UI thread.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.Video
import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig

// Starts the suite: validates the config, then selects an asset URL.
// A validation failure is dispatched to the engine as SuiteError.
internal class StartSuiteAction(
    private val suite: VideoTestSuite.Impl,
) : () -> Unit {
    override fun invoke() {
        val engine = suite.engine
        val startEvent = DispatchSuiteEventAction(
            VideoTestSuiteListenerEvent.Update.SuiteStart,
            engine,
        )
        // SuiteStart is posted before validation, so listeners receive it even when validation
        // then fails.
        runOnUiThread(startEvent)

        val validationResult = suite.configValidator.validate(suite.options.source)
        when (validationResult) {
            is Result.Failure -> {
                val error = validationResult.error
                // No playback has happened yet, so the error carries a null result.
                val errorEvent = VideoTestSuiteListenerEvent.SuiteError(error, null)
                val action = DispatchSuiteEventAction(errorEvent, engine)
                runOnUiThread(action)
            }
            is Result.Success -> {
                // The success value must be a VideoTestConfig; any other type throws
                // ClassCastException here.
                val config = validationResult.value as VideoTestConfig
                val video: Video = config.video
                suite.testSuiteParams = TestSuiteParams(
                    durationMs = config.durationMs,
                    startTimeoutMs = config.startTimeoutMs,
                    timeoutMs = config.timeoutMs,
                    assetUrls = video.assetUrls,
                    video = video,
                )
                // Whole seconds with the remainder dropped: 30500 ms gives 30.
                suite.duration = suite.testSuiteParams.durationMs / 1000L
                // The state is set before selection is handed to the UI thread.
                suite.state = VideoTestState.TESTING

                val selectAction = SelectAssetUrlAction(suite)
                runOnUiThread(selectAction)
            }
        }
    }
}
