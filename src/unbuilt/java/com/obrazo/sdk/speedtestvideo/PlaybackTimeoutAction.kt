package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock

// Fires when the playback timeout expires during active playback
internal class PlaybackTimeoutAction(
    private val suite: VideoTestSuite.Impl,
    private val timeoutMillis: Long,
) : () -> Unit {
    override fun invoke() {
        val nowMs = SystemClock.elapsedRealtime()
        // timeoutMillis comes from the creator rather than from testSuiteParams.
        suite.onTimeout(nowMs, Timeout.PLAYBACK, timeoutMillis)
    }
}
