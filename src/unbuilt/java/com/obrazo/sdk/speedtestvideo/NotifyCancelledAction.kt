/*
 * Builds one cancellation end-of-test event with the given result and hands that same event to
 * each engine listener.
 */
package com.obrazo.sdk.speedtestvideo

// Notifies all listeners that the test was cancelled
internal class NotifyCancelledAction(
    private val engine: VideoTestEngine.Impl,
    private val result: VideoTestCombinedResult,
) : () -> Unit {
    override fun invoke() {
        val event = VideoTestEngineListenerEvent.EndOfTest.VideoTestCancelled(result)
        for (listener in engine.listeners) {
            listener.onEvent(event)
        }
    }
}
