package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl
import kotlinx.coroutines.cancel

// Cancels the suite's coroutines and continues with the selected asset URL
internal class CancelAndLoadAction(
    private val suite: VideoTestSuite.Impl,
    private val url: AssetUrl,
) : () -> Unit {
    override fun invoke() {
        // Stops the DNS coroutine in suite.scope, and resolveUrl then runs without an IP from
        // DnsResolvedHandler.
        suite.scope.cancel()
        suite.resolveUrl(url)
    }
}
