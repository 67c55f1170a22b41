/*
 * Picks the first asset URL; first() throws NoSuchElementException on an empty list.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.AssetUrl

internal class FirstItemTestSuiteAssetUrlSelector : TestSuiteAssetUrlSelector {
    override fun select(params: TestSuiteParams): AssetUrl = params.assetUrls.first()
}
