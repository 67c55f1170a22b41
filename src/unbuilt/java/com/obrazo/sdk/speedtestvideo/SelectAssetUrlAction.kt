/*
 * Picks an asset and records its load start, then races a six-second timer against DNS resolution;
 * either path ends in resolveUrl for the chosen URL.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.SystemClock
import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.launch

// Selects an asset URL from the test parameters and starts resolving it
internal class SelectAssetUrlAction(
    private val suite: VideoTestSuite.Impl,
) : () -> Unit {
    override fun invoke() {
        var selected: AssetUrl
        // Asks the selector again until its choice is one of the configured asset URLs.
        do {
            selected = suite.options.selector.select(suite.testSuiteParams)
        } while (selected !in suite.testSuiteParams.assetUrls)

        val data = VideoTestData(selected)
        data.loadStartMs = SystemClock.elapsedRealtime()
        suite.videoTestData = data

        // After 6000 ms, CancelAndLoadAction cancels the suite scope, and with it the DNS lookup,
        // and loads the URL without a resolved IP.
        suite.loadTimer = startSimpleTimer(6_000L, CancelAndLoadAction(suite, selected))

        val scope = suite.scope
        scope.launch { resolveDnsCoroutine(suite, selected) }
    }
}
