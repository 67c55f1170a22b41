package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

// Fetches the header value for the asset URL and stores it on the test data
internal suspend fun fetchUrlHeaderCoroutine(
    data: VideoTestData,
    suite: VideoTestSuite.Impl,
    url: AssetUrl,
) {
    // data.colo stays unchanged until fetchColo returns.
    data.colo = suite.headerFetcher.fetchColo(url.url)
}
