package com.obrazo.sdk.speedtestvideo

// Reports an error to the engine as a suite error
internal class PlaybackErrorHandler(
    private val suite: VideoTestSuite.Impl,
) : (VideoTestError) -> Unit {
    override fun invoke(error: VideoTestError) {
        // The result includes whatever the suite had collected when the error occurred.
        val result = suite.buildResult()
        val event = VideoTestSuiteListenerEvent.SuiteError(error, result)
        val action = DispatchSuiteEventAction(event, suite.engine)
        // Dispatching SuiteError also clears engine.activeSuite.
        runOnUiThread(action)
    }
}
