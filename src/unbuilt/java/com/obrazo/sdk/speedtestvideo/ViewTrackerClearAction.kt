/*
 * On attach timeout, removes the tracker's pending owner first and then fires the timeout
 * callback.
 */
package com.obrazo.sdk.speedtestvideo

internal class ViewTrackerClearAction(
    private val tracker: VideoTestView.ViewStateTracker,
    private val timeoutCallback: TimeoutCallback,
) : () -> Unit {
    override fun invoke() {
        tracker.owner = null
        timeoutCallback()
    }
}
