/*
 * Reports a LOADING timeout to the suite with the current elapsed-realtime clock and the
 * configured start timeout.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

// Fires when the loading timeout expires
internal class LoadingTimeoutAction(
    private val suite: VideoTestSuite.Impl,
) : () -> Unit {
    override fun invoke() {
        val nowMs = SystemClock.elapsedRealtime()
        suite.onTimeout(nowMs, Timeout.LOADING, suite.testSuiteParams.startTimeoutMs)
    }
}
