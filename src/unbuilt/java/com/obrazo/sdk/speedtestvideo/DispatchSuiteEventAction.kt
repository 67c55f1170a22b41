/*
 * Handles one suite event: terminal events first clear the engine's active suite, then the event
 * is mapped and given to every registered listener.
 */
package com.obrazo.sdk.speedtestvideo

// Dispatches suite events to engine listeners, bridging VideoTestSuiteListenerEvent
// to VideoTestEngineListenerEvent.
internal class DispatchSuiteEventAction(
    private val event: VideoTestSuiteListenerEvent,
    private val engine: VideoTestEngine.Impl,
) : () -> Unit {
    override fun invoke() {
        // Complete and error both end the suite, and clearing happens before any listener is
        // called.
        if (event is VideoTestSuiteListenerEvent.SuiteComplete || event is VideoTestSuiteListenerEvent.SuiteError) {
            engine.activeSuite = null
        }

        val engineEvent = when {
            // Update events already hold their engine-level update and are forwarded unwrapped.
            event is VideoTestSuiteListenerEvent.Update -> event.update
            event is VideoTestSuiteListenerEvent.SuiteComplete -> {
                val result = event.result
                VideoTestEngineListenerEvent.EndOfTest.VideoTestComplete(
                    VideoTestCombinedResult(result)
                )
            }
            // The result may be null, as on validation failure in StartSuiteAction, and is wrapped
            // regardless.
            event is VideoTestSuiteListenerEvent.SuiteError -> {
                VideoTestEngineListenerEvent.EndOfTest.VideoTestFailed(
                    event.error,
                    VideoTestCombinedResult(event.result),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        for (listener in engine.listeners) {
            listener.onEvent(engineEvent)
        }
    }
}
