/*
 * Runs once the player exists. It stores the player on the suite, makes the suite its listener and
 * starts the header fetch. It then announces playback start on the UI thread, plays, and arms the
 * start timeout.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.launch

internal class StartPlaybackAction(
    private val suite: VideoTestSuite.Impl,
    private val data: VideoTestData,
    private val url: AssetUrl,
) : (VideoPlayer) -> Unit {
    override fun invoke(player: VideoPlayer) {
        suite.videoPlayer = player
        player.setListener(suite)

        // Fetch the URL header in the background
        val headerScope = suite.scope
        headerScope.launch { fetchUrlHeaderCoroutine(data, suite, url) }

        // Empties the renditions so this playback starts with no entries carried over.
        data.renditions.clear()

        // Dispatch SuitePlaybackStart to engine
        val event = VideoTestSuiteListenerEvent.Update.SuitePlaybackStart(
            VideoTestEngineListenerEvent.Update.VideoTestPlaybackStart(url)
        )
        val action = DispatchSuiteEventAction(event, suite.engine)
        runOnUiThread(action)

        // Record playback start time
        data.playbackStartMs = SystemClock.elapsedRealtime()
        player.play()

        // Start loading timeout
        suite.startTimer = startSimpleTimer(
            suite.testSuiteParams.startTimeoutMs,
            LoadingTimeoutAction(suite),
        )
    }
}
