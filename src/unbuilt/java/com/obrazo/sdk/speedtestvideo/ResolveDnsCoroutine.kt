/*
 * Asks the suite's DNS resolver to resolve the asset URL, with DnsResolvedHandler continuing the
 * load once an address arrives.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

internal suspend fun resolveDnsCoroutine(
    suite: VideoTestSuite.Impl,
    url: AssetUrl,
) {
    val onSuccess = DnsResolvedHandler(suite, url)
    suite.dnsResolver.resolve(url.url, onSuccess)
}
