package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

// Called when DNS resolution completes; proceeds only while the load timer is still running
internal class DnsResolvedHandler(
    private val suite: VideoTestSuite.Impl,
    private val url: AssetUrl,
) : (String) -> Unit {
    override fun invoke(ip: String) {
        val loadTimer = suite.loadTimer
        // Cancelling the load timer first keeps CancelAndLoadAction from loading the URL a second
        // time. With no timer, or a cancelled one, the IP is dropped.
        if (loadTimer != null && loadTimer.state != SimpleTimer.State.Cancelled) {
            loadTimer.cancel()
            suite.videoTestData?.resolvedIp = ip
            suite.resolveUrl(url)
        }
    }
}
